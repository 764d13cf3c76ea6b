/*
 * Turns a parse API result into a playable address for the parser. The base64 random and url
 * fields are decoded to bytes, passed to the native JniUtils routine, and its base64 output is
 * decoded again into UTF-8 text. That text goes to the parser's callback.
 */
package app.parser.task

import android.util.Base64
import cn.talroro.parser.DataSourceParserWebView
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.ApiResult2
import com.wc.mycode.JniUtils

class ParseDecodeTask(private val apiBean: ApiResult2, private val parser: DataSourceParserWebView) :
    Runnable {

    override fun run() {
        val bytes1 = Base64.decode(apiBean.random, Base64.NO_WRAP)
        val bytes2 = Base64.decode(apiBean.url, Base64.NO_WRAP)
        val bytes: ByteArray =
            Base64.decode(
                JniUtils.encryptData2(BaseApp.instance, bytes1, bytes2),
                Base64.DEFAULT,
            )
        val url_real = String(bytes, charset("utf-8"))

        // An empty result is passed to callback as null rather than as an empty string.
        if ("" == url_real) {
            parser.callback(null)
        } else {
            // .m3u8 links without a scheme get an "http:" prefix
            parser.callback(
                if (url_real.endsWith(".m3u8") && !url_real.startsWith("http") && !url_real.startsWith(
                        "http",
                    ) && !url_real.startsWith("https")
                ) {
                    "http:$url_real"
                } else {
                    url_real
                },
            )
        }
    }

}
