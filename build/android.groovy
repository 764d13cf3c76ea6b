// Android build steps that Maven has no plugin for, run by gmavenplus at `initialize`:
// 1. every resolved AAR is unpacked once per version under target/aar and its classes.jar put on the class path;
// 2. aapt (Debian's aapt1) compiles src/main/res with the libraries' res into the resource apk and R.java,
//    and every package that reads R gets an R whose classes extend the app's (one table, same ids);
// 3. the kotlinx.android.synthetic.main.<layout> accessors are generated from the layouts;
// 4. src/main/java less the files listed in the property app.excluded is copied to the compiled tree;
// 5. the stand-in native library is built, and Robolectric's test_config.properties is written.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'cn.melnoto.main'
def sh = { List cmd ->
    def p = cmd.execute(null, base)
    def out = new StringBuffer(), err = new StringBuffer()
    p.waitForProcessOutput(out, err)
    if (p.exitValue() != 0) throw new RuntimeException("${cmd.join(' ')} failed:\n$out\n$err")
    out.toString()
}

// 1. AARs
def aarRoot = new File(target, 'aar')
def libs = []
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def done = new File(dir, '.unpacked')
    if (!done.exists() || done.text != a.version) {   // another version's files go first
        dir.deleteDir()
        ant.unzip(src: a.file, dest: dir)
        if (!a.groupId.startsWith('androidx') && usesSupportLibrary(new File(dir, 'classes.jar'))) {   // what Gradle's jetifier does: support → androidx
            def jetified = new File(aarRoot, "jetified/${a.artifactId}.aar")
            jetified.parentFile.mkdirs()
            def jetifier = com.android.tools.build.jetifier.processor.Processor.getField('Companion').get(null).createProcessor(
                    com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, null, null)
            jetifier.transform([new com.android.tools.build.jetifier.processor.FileMapping(a.file, jetified)] as Set, false)
            dir.deleteDir()
            ant.unzip(src: jetified, dest: dir)
        }
        fixResForAapt1(new File(dir, 'res'))
        done.text = a.version
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'aar'
    handler.language = 'java'
    a.artifactHandler = handler
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) { ant.zip(destfile: jar) { fileset(dir: dir, includes: 'nothing') } }
    def aarFile = a.file
    a.file = jar
    def pkg = new File(dir, 'AndroidManifest.xml').text.find(/package="([^"]+)"/) { it[1] }
    def pom = new File(aarFile.parentFile, "${a.artifactId}-${a.version}.pom")
    def deps = pom.exists() ? pom.text.findAll(/<artifactId>([^<]+)<\/artifactId>/) { it[1] } : []
    libs << [artifact: a, dir: dir, pkg: pkg, deps: deps, test: a.scope == 'test']
}
// a library's res comes before the res of the libraries it depends on (aapt1: leftmost wins)
def ordered = []
def visit
def visiting = [] as Set
visit = { lib -> if (lib in ordered || !visiting.add(lib.dir)) return; libs.findAll { it.artifact.artifactId in lib.deps && it != lib }.each { visit(it) }; ordered << lib }
libs.each { visit(it) }
libs = ordered.reverse().findAll { !it.test }

def usesSupportLibrary(File jar) {
    if (!jar.exists()) return false
    def zip = new java.util.zip.ZipFile(jar)
    try {
        zip.entries().find { e -> e.name.endsWith('.class') && new String(zip.getInputStream(e).bytes, 'ISO-8859-1').contains('android/support/') } != null
    } finally { zip.close() }
}

// aapt1 cannot read some aapt2-era library resources; rewrite them once after unpacking.
def fixResForAapt1(File res) {
    if (!res.exists()) return
    def macros = [:]
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        f.text.findAll(/<macro name="([^"]+)">([^<]*)<\/macro>/) { all, n, v -> macros[n] = v.trim() }
    }
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.text, o = t
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
        macros.each { n, v -> t = t.replace("@macro/$n", v) }
        t = t.replaceAll(/(?s)<overlayable.*?<\/overlayable>/, '')
        t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        if (t.contains('<declare-styleable')) {
            t = t.replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { String block ->
                def seen = [] as Set
                block = block.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
                block.replaceAll(/(?s)<attr name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest ->
                    seen.add(n) ? all : ''
                }
            }
        }
        if (!f.parentFile.name.startsWith('values')) t = t.replaceAll(/"@id\//, '"@+id/')
        if (t != o) f.text = t
    }
}

// 2. resources and R
def genR = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
genR.deleteDir(); genR.mkdirs()
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
            '-I', '/usr/share/android-framework-res/framework-res.apk',
            '-J', genR.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
libs.each { if (new File(it.dir, 'res').exists()) aapt += ['-S', new File(it.dir, 'res').path] }
if (new File(base, 'src/main/assets').exists()) aapt += ['-A', new File(base, 'src/main/assets').path]
sh(aapt)
def rFile = new File(genR, appPackage.replace('.', '/') + '/R.java')
rFile.text = rFile.text.replace('public static final class', 'public static class')
def types = rFile.text.findAll(/public static class (\w+)/) { it[1] }
def rPackages = (['cn.talroro', 'com.welvovel.base', 'com.wc.basead'] + libs*.pkg).findAll { it && it != appPackage }.unique()
rPackages.each { p ->
    def f = new File(genR, p.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.text = "package $p;\n\npublic final class R {\n" +
            types.collect { "    public static class $it extends ${appPackage}.R.$it {}\n" }.join('') + "}\n"
}
project.addCompileSourceRoot(genR.path)

// 3. kotlinx.android.synthetic.main.<layout>: one accessor per id, as the retired compiler plugin made them
def src = new File(base, 'src/main/java')
def genSyn = new File(target, 'generated-sources/synthetic')
genSyn.deleteDir()
def layouts = [] as Set
src.eachFileRecurse { f ->
    if (f.name.endsWith('.kt')) f.text.findAll(/import kotlinx\.android\.synthetic\.main\.(\w+)(\.view)?\.\*/) { layouts << it[1] }
}
def widget = { String tag ->
    if (tag.contains('.')) return tag
    if (tag in ['View', 'ViewStub', 'SurfaceView', 'TextureView', 'include', 'merge']) return 'android.view.' + (tag in ['include', 'merge'] ? 'View' : tag)
    if (tag == 'WebView') return 'android.webkit.WebView'
    'android.widget.' + tag
}
layouts.each { name ->
    def xml = new File(base, "src/main/res/layout/${name}.xml")
    if (!xml.exists()) return
    def ids = [:]
    new groovy.xml.XmlSlurper(false, false).parse(xml).depthFirst().each { n ->
        def id = n.attributes()['android:id']
        if (id) ids[id.replaceFirst(/^@\+?id\//, '')] = widget(n.name())
    }
    def body = { String pkg, List receivers ->
        "@file:Suppress(\"UNCHECKED_CAST\", \"unused\")\npackage $pkg\n\nimport ${appPackage}.R\n\n" + ids.collect { id, type ->
            receivers.collect { r, get -> "inline val ${r}.${id}: ${type} get() = ${get}<${type}>(R.id.${id})\n" }.join('')
        }.join('')
    }
    def dir = new File(genSyn, "kotlinx/android/synthetic/main/$name")
    dir.mkdirs()
    new File(dir, 'Layout.kt').text = body("kotlinx.android.synthetic.main.$name", [
            ['android.app.Activity', 'findViewById'], ['android.app.Dialog', 'findViewById'],
            ['androidx.fragment.app.Fragment', 'requireView().findViewById']])
    new File(dir, 'view').mkdirs()
    new File(dir, 'view/Layout.kt').text = body("kotlinx.android.synthetic.main.${name}.view", [['android.view.View', 'findViewById']])
}
project.addCompileSourceRoot(genSyn.path)

// 4. the compiled part of src/main/java
def appSrc = new File(target, 'generated-sources/app')
appSrc.deleteDir()
def excluded = (project.properties['app.excluded'] ?: '').split(/\s+/).findAll { it }
ant.copy(todir: appSrc, preservelastmodified: true) {
    fileset(dir: src) { excluded.each { exclude(name: it) } }
}
project.compileSourceRoots.remove(src.path)
project.addCompileSourceRoot(appSrc.path)
project.addCompileSourceRoot(new File(base, 'stubs/java').path)
project.addCompileSourceRoot(new File(base, 'stubs/wccode').path)
project.addTestCompileSourceRoot(new File(base, 'stubs/server').path)

// The parcelize compiler plugin is published for the embeddable compiler (IntelliJ classes relocated under
// org/jetbrains/kotlin/); the Maven plugin runs the plain compiler, so point those references back.
def parcelize = new File(target, "plugins/kotlin-parcelize-compiler-${project.properties['kotlin.version']}.jar")
def parcelizeOut = new File(target, 'plugins/kotlin-parcelize-compiler.jar')
if (parcelize.exists() && !parcelizeOut.exists()) {
    def remapper = new org.objectweb.asm.commons.Remapper() {
        String map(String name) { name.startsWith('org/jetbrains/kotlin/com/intellij/') ? name.substring(21) : name }
    }
    def zin = new java.util.zip.ZipFile(parcelize)
    def zout = new java.util.zip.ZipOutputStream(new FileOutputStream(parcelizeOut))
    zin.entries().each { e ->
        def bytes = zin.getInputStream(e).bytes
        if (e.name.endsWith('.class')) {
            def writer = new org.objectweb.asm.ClassWriter(0)
            new org.objectweb.asm.ClassReader(bytes).accept(new org.objectweb.asm.commons.ClassRemapper(writer, remapper), 0)
            bytes = writer.toByteArray()
        }
        zout.putNextEntry(new java.util.zip.ZipEntry(e.name)); zout.write(bytes); zout.closeEntry()
    }
    zout.close(); zin.close()
}

// 5. native stand-in and Robolectric's view of the app
def nativeDir = new File(target, 'native')
if (new File(base, 'stubs/wccode/build.sh').exists()) sh(['bash', 'stubs/wccode/build.sh', nativeDir.path])
def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=${appPackage}\n"
