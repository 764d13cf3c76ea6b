/*
 * Loads classes from a dex path and registers the classes it resolves for SDK interfaces in the
 * registry that com.qumeng.advlib.common.b_2.c() returns. The volatile loaded flag lets other
 * threads see when a registration pass has finished.
 */
package sdk.loader;

import android.util.Base64;

import androidx.annotation.NonNull;

import dalvik.system.DexClassLoader;

import java.util.Map;

public class PluginClassLoader extends DexClassLoader {
    public volatile boolean loaded = false;

    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    // Loads each implementation class through this loader by reflection and registers it for its interface
    public void registerClasses(@NonNull Map<Class, String> classes) {
        // The method name is decoded at run time and invoked on this loader through c_2, with the
        // mapped class name as its only argument.
        final String methodName = new String(Base64.decode("bG9hZENsYXNz", Base64.NO_WRAP | Base64.NO_PADDING));
        for (Map.Entry<Class, String> entry : classes.entrySet()) {
            try {
                com.qumeng.advlib.common.b_2.c().a(entry.getKey(), (Class) com.qumeng.advlib.common.c_2.a(this).a(methodName, new Object[]{entry.getValue()}).c());
            } catch (Throwable th) {
                // A failure for one entry is printed and skipped, so the remaining entries still
                // get registered.
                th.printStackTrace();
            }
        }
        // Set even when every entry failed; it marks that the pass ran, not that all classes were
        // registered.
        loaded = true;
    }

    public boolean getLoaded() {
        return loaded;
    }
}
