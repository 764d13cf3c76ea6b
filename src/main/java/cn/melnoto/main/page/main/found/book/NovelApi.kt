/*
 * Fetches novel pages over HTTP and turns them into chapter lists or chapter text, reporting
 * through ResultCallback. Each public call starts its own background thread. The two chapter
 * fetchers run the XPath rules of a RuleLabelBean through JXDocument over the jsoup page and build
 * Chapter objects; the first rebuilds relative links from a prefix, the second just prepends it.
 * The content fetchers either join XPath matches into indented paragraphs or apply the regex rules
 * of a JSON CartoonContentRule to the page's script data. Results and errors arrive on the worker
 * thread, not the caller's.
 */
package cn.melnoto.main.page.main.found.book

import android.text.TextUtils
import android.util.Base64
import cn.melnoto.main.page.search.searchmanager.Book
import cn.melnoto.main.page.search.searchmanager.RuleLabelBean
import com.blankj.utilcode.util.GsonUtils
import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.seimicrawler.xpath.JXDocument
import java.io.IOException
import java.util.regex.Pattern

/**
 * 小说相关方法
 */

fun getBookChapters(link_prefix: String?, book: Book, ruleLabelBean: RuleLabelBean, callback: ResultCallback){
    // Work runs on a new thread; onFinish and onError are called from it, and success passes the
    // chapter list with code 0.
    Thread {
        try {
            val con: Connection = Jsoup
                    .connect(book.chapterUrl)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                    .timeout(30000)
            val response: Connection.Response = con.execute()
            if (response.statusCode() == 200) {
                val chaDoc: Document = con.get()
                val chapters: ArrayList<Chapter>
                // Prefix choice: an empty prefix, or one without a trailing slash, falls back to
                // the catalogue URL; only a prefix ending in "/" is used as given.
                chapters = getChaptersFromHtml(chaDoc, if (TextUtils.isEmpty(link_prefix)){
                    book.chapterUrl
                }else {
                    if (link_prefix!!.endsWith("/")){
                        link_prefix
                    }else{
                        book.chapterUrl
                    }
                }, ruleLabelBean)
                callback.onFinish(chapters, 0)
            } else {
                System.out.println(response.statusCode())
            }
        } catch (e: IOException) {
            callback.onError(e)
            e.printStackTrace()
        }
    }.start()
}

fun getBookChapters2(link_prefix: String, book: Book, ruleLabelBean: RuleLabelBean, callback: ResultCallback){
    Thread {
        try {
            val con: Connection = Jsoup
                    .connect(book.chapterUrl)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                    .timeout(30000)
            val response: Connection.Response = con.execute()
            if (response.statusCode() == 200) {
                val chaDoc: Document = con.get()
                // Unlike getBookChapters, the prefix is passed unchanged and simply prepended to
                // relative links.
                val chapters: ArrayList<Chapter> = getChaptersFromHtml2(chaDoc, link_prefix, ruleLabelBean)
                callback.onFinish(chapters, 0)
            } else {
                System.out.println(response.statusCode())
            }
        } catch (e: IOException) {
            callback.onError(e)
            e.printStackTrace()
        }
    }.start()
}

fun getChapterContent(url: String?, content_rule: String?, callback: ResultCallback){
    Thread {
        try {
            val con: Connection = Jsoup
                    .connect(url)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                    .timeout(30000)
            val response: Connection.Response = con.execute()
            if (response.statusCode() == 200) {
                val chaDoc: Document = con.get()
                val content: String = getContentFormHtml(chaDoc, content_rule)
                // The joined text is passed to onFinish with code 0.
                callback.onFinish(content, 0)
            } else {
                System.out.println(response.statusCode())
            }
        } catch (e: IOException) {
            callback.onError(e)
            e.printStackTrace()
        }
    }.start()
}

fun getChapterContent2(url: String?, content_rule: String?, callback: ResultCallback){
    Thread {
        try {
            val con: Connection = Jsoup
                    .connect(url)
                    .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                    .timeout(30000)
            val response: Connection.Response = con.execute()
            if (response.statusCode() == 200) {
                val chaDoc: Document = con.get()
                val content: String = getContentFormHtml2(chaDoc, content_rule)
                callback.onFinish(content, 0)
            } else {
                System.out.println(response.statusCode())
            }
        } catch (e: Exception) {
            // This catches every Exception, so bad JSON, a regex error or out-of-range offsets in
            // the rule also reach onError.
            callback.onError(e)
            e.printStackTrace()
        }
    }.start()
}

private fun getChaptersFromHtml(
        doc: Document,
        link_prefix: String,
        ruleLabelBean: RuleLabelBean
): ArrayList<Chapter> {
    val chapters = ArrayList<Chapter>()
    val elements = doc.allElements
    // Wrapping every element lets the ruleLabel XPath match anywhere in the page.
    val jsoupNodes = JXDocument(elements)
    val chsNodes = jsoupNodes.selN(ruleLabelBean.ruleLabel)
    // pos is the index of the first node to keep, so with pos 12 at least 13 matches are needed;
    // otherwise the list is empty.
    if (chsNodes == null || chsNodes.size <= ruleLabelBean.pos) {
        return chapters
    }
    var chNumber = 0
    for (i in ruleLabelBean.pos until chsNodes.size) {
        val node = chsNodes[i]
        val chapter = Chapter()
        // The number is taken before the element and href checks, so a skipped node leaves a gap
        // in the numbering.
        chapter.number = chNumber++
        if (node.isElement) {
            val element = node.asElement()
            val elementElements = Elements(element)
            // Title and href rules are evaluated relative to this one node only.
            val jsoupNode = JXDocument(elementElements)
            val title = jsoupNode.selNOne(ruleLabelBean.ruleTitle)?.asString() ?: ""
            chapter.title = title
            // A node with no href match is left out entirely; a missing title becomes an empty
            // string.
            val href = jsoupNode.selNOne(ruleLabelBean.ruleHref)?.asString() ?: continue
            if (href.startsWith("http") || href.startsWith("https")) {
                chapter.url = href
            } else {
                var url: String
                url = if (link_prefix.endsWith(".html")) {
                    val rootPath = link_prefix.substring(0, link_prefix.length - ".html".length)
                    "$rootPath/"
                } else {
                    "$link_prefix/"
                }
                // 去掉前缀中已在相对链接里出现的路径段
                for (segment in url.split("/")) {
                    if (segment.isNotEmpty() && href.contains("/$segment/")) {
                        // replaceFirst removes the first occurrence of the whole segment, with its
                        // slashes, from url.
                        url = url.replaceFirst("/$segment/", "/")
                    }
                }
                if ("1" == ruleLabelBean.type) {
                    // For type "1", the first occurrence of ruleType is also cut out of the prefix
                    // before joining.
                    url = url.replaceFirst(ruleLabelBean.ruleType, "")
                }
                chapter.url = url + href
                //跳转路径类似//目录1/2.html，需要把//转换为/（协议后的//保留）
                chapter.url = chapter.url.replace(Regex("(?<!:)//+"), "/")
            }
            chapters.add(chapter)
        }
    }
    return chapters
}

private fun getChaptersFromHtml2(
        doc: Document,
        link_prefix: String,
        ruleLabelBean: RuleLabelBean
): ArrayList<Chapter> {
    val chapters = ArrayList<Chapter>()
    val elements = doc.allElements
    val jsoupNodes = JXDocument(elements)
    val chsNodes = jsoupNodes.selN(ruleLabelBean.ruleLabel)
    if (chsNodes == null || chsNodes.size <= ruleLabelBean.pos) {
        return chapters
    }
    var chNumber = 0
    for (i in ruleLabelBean.pos until chsNodes.size) {
        val node = chsNodes[i]
        val chapter = Chapter()
        chapter.number = chNumber++
        if (node.isElement) {
            val element = node.asElement()
            val elementElements = Elements(element)
            val jsoupNode = JXDocument(elementElements)
            val title = jsoupNode.selNOne(ruleLabelBean.ruleTitle)?.asString() ?: ""
            chapter.title = title
            val href = jsoupNode.selNOne(ruleLabelBean.ruleHref)?.asString() ?: continue
            if (href.startsWith("http") || href.startsWith("https")) {
                chapter.url = href
            } else {
                chapter.url = link_prefix + href
            }
            chapters.add(chapter)
        }
    }
    return chapters
}

private fun getContentFormHtml(doc: Document, content_rule: String?): String {
    var content = ""
    // Here the XPath runs from the document root, not over the list of all elements used by the
    // chapter parsers.
    val jsoupNodes = JXDocument(Elements(doc))
    val cons = jsoupNodes.selN(content_rule)
    for (node in cons) {
        if (node.isString) {
            // Each match gets a newline and four spaces in front of it, so nodes a and b give "\n
            // a\n    b". No matches give an empty string.
            content = String.format("%s\n    %s", content, node.asString())
        } else if (node.isElement) {
            val element: Element = node.asElement()
            content = String.format("%s\n    %s", content, element.text())
        }
    }
    return content
}

private fun getContentFormHtml2(doc: Document, content_rule: String?): String {
    var content = ""
    val readList = ArrayList<String>()
    // content_rule is JSON for CartoonContentRule; its regexes and offsets drive every step below.
    val contentRule: CartoonContentRule = GsonUtils.fromJson(content_rule, CartoonContentRule::class.java)
    // jsoup's data() returns data-node content such as script bodies, so the patterns run over
    // embedded script text rather than visible text.
    val htmlString: String = doc.data()
    val pageAllPattern = Pattern.compile(contentRule.pageAllRule, Pattern.UNIX_LINES)
    val pageAllMatcher = pageAllPattern.matcher(htmlString)

    // Only the first pageAllRule match is used; with no match the method returns an empty string.
    if (pageAllMatcher.find()) {
        val readContent: String = pageAllMatcher.group()
        var isDecode = false

        if (!TextUtils.isEmpty(contentRule.decode)) {
            isDecode = true
        }
        //去头去尾
        var subPageAllContent: String
        if (TextUtils.isEmpty(contentRule.decode)) {
            // Without decode, the first pagePatternStart characters are dropped; isDecode is false
            // on this branch, so nothing is cut from the end.
            subPageAllContent = readContent.substring(contentRule.pagePatternStart, readContent.length - if (isDecode) 1 else 0)
        } else {
            // With decode set, only the first space-separated token is kept. pagePatternStart
            // characters are dropped from its front and one from its end, and the rest is
            // Base64-decoded as UTF-8.
            val readContents: Array<String> = readContent.split(" ").toTypedArray()
            var readContent1 = readContents[0]
            readContent1 = readContent1.substring(contentRule.pagePatternStart, readContent1.length - if (isDecode) 1 else 0)
            val valueDecoded: ByteArray
            valueDecoded = readContent1.toByteArray(charset("UTF-8"))
            val decoded: ByteArray? = Base64.decode(valueDecoded, Base64.DEFAULT)
            subPageAllContent = String(decoded!!, charset("UTF-8"))
        }
        //获取内容链接列表
        val pattern2 = Pattern.compile(contentRule.contentPattern, Pattern.MULTILINE)
        val matcher2 = pattern2.matcher(subPageAllContent)

        while (matcher2.find()) {
            var link: String
            if (!contentRule.readHeader) {
                link = matcher2.group()
            } else {
                // When readHeader is true, resultLinkPrefix is prepended before trimming, so
                // contentPatternStart also counts the prefix characters.
                link = String.format("%s%s", contentRule.resultLinkPrefix, matcher2.group())
            }
            // This cuts contentPatternStart characters from the front and contentPatternEnd from
            // the back; offsets longer than the link throw.
            link = link.substring(contentRule.contentPatternStart, link.length - contentRule.contentPatternEnd)
            var cut_head_foot_link: String
            cut_head_foot_link = link.trim { it <= ' ' }
            // This removes literal backslash-r pairs, then every remaining backslash, so escaped
            // text like \/img\/1.jpg becomes /img/1.jpg.
            cut_head_foot_link = cut_head_foot_link.replace("\\r", "")
            cut_head_foot_link = cut_head_foot_link.replace("\\", "")
            readList.add(cut_head_foot_link.trim { it <= ' ' })
        }
    }
    val count = readList.size
    // Links are joined with the literal separator jh_jh, so a and b give ajh_jhb. An empty first
    // link is dropped, because content is still empty when the next one is checked.
    for (i in 0..count - 1) {
        if (TextUtils.isEmpty(content)) {
            content = readList[i]
        } else {
            content = String.format("%sjh_jh%s", content, readList[i])
        }
    }
    return content
}
