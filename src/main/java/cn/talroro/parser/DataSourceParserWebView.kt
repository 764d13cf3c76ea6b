/*
 * Turns a source URL into a playable media URL, either by loading a parser page and catching its
 * stream requests or by fetching Base64-encoded JSON through Retrofit. Construction configures the
 * view, arms a 15 second timeout and starts parsing at once. Every outcome, whether from
 * interception, the JSON request or the timeout, goes through callback, which posts a success or
 * error task to the main looper. release cancels the timeout and drops the listener.
 */
package cn.talroro.parser

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.parser.task.ParseDecodeTask
import app.parser.task.ParseErrorTask
import app.parser.task.ParseSuccessTask

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiResult2

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * webview的视频解析
 */
class DataSourceParserWebView(
    context: Context,
    var parser: String,
    private val url: String,
    val index: Int,
    var listener: DataSourceURLParserListener?
) : WebView(context)
{
    companion object

    // Reports failure once the 15 second parse timeout (message -1) fires
    var mHanlder: Handler = object :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == -1) callback(null)
        }
    }

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in source
     * order, so this client and the handler already exist when init uses them.
     */
    private val webViewClient = object : WebViewClient()
    {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
        {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler,
            error: SslError?
        ) {
            // Cancelling blocks pages with certificate errors, so such a parse yields no stream
            // and ends through the timeout.
            handler.cancel()
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest
        ): WebResourceResponse? {
            // Called for every resource the page loads, off the main thread. Each stream-like URL
            // is reported, so several streams give several callbacks, and the request itself
            // proceeds unchanged.
            val url = request.url.toString()
            if (url.contains(".mp4") || url.contains(".m3u8") || url.contains("/m3u8?") || url.contains(".flv")) {
                callback(url)
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    init
    {
        setClickable(true)
        setWebViewClient(webViewClient)
        val webSettings = getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setAllowFileAccess(true)
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
        webSettings.setSupportZoom(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setSupportMultipleWindows(true)
        webSettings.setAppCacheEnabled(false)
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        webSettings.setGeolocationEnabled(true)
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        webSettings.setSupportMultipleWindows(true)

        // Armed before parsing so that a parse which never reports fails after 15000 ms; the
        // message stays queued after a success until release removes it.
        mHanlder.sendEmptyMessageDelayed(-1, (15 * 1000).toLong())

        startParse()
    }

    override fun destroy() {
        super.destroy()
        release()
    }

    fun release() {
        mHanlder.removeCallbacksAndMessages(null)
        listener = null
    }

    fun startParse()
    {
        // Dots in the parser mark a JSON request. The replacement "\\." is an escaped dot, so the
        // first "..." becomes "." and asks for the raw JSON, then any ".." left becomes "." and
        // asks for decoded data. For example, "a...b..c" fires two requests: "a.b..c" and then
        // "a.b.c".
        if (parser.contains("..") || parser.contains("..."))
        {
            if (parser.contains("...")) {
                val reg = "\\.\\.\\."
                parser = parser.replaceFirst(reg.toRegex(), "\\.")
                requestJson(parser,true)
            }
            if (parser.contains("..")) {
                val reg = "\\.\\."
                parser = parser.replaceFirst(reg.toRegex(), "\\.")
                requestJson(parser,false)
            }
        }
        else
        {
            // A source URL that already looks like a stream is reported as is; otherwise the
            // parser prefix is concatenated directly with it.
            if (url.contains(".mp4") || url.contains(".m3u8") || url.contains("/m3u8?") || url.contains(
                    ".flv"
                )
            )
            {
                callback(url)
            }
            else
            {
                loadUrl("$parser$url")
            }
        }
    }

    /**
     * Sends the rewritten parser and the source URL. A 2xx body is Base64-decoded and always
     * Gson-parsed, even when returnJson is set, so malformed JSON lands in the catch; any read,
     * decode or parse exception, or a non-2xx reply, is reported as an error.
     */
    private fun requestJson(url: String, returnJson: Boolean)
    {
        val call = RetrofitClient.apiService2(AppConfig.baseUrl).getJson(url, this.url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                callback(null)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>)
            {
                if (response.isSuccessful)
                {
                    var json: String? = null
                    try {
                        json = response.body()?.string()
                        if (json == null)
                        {
                            callback(null)
                            return
                        }
                        json = String(Base64.decode(json, Base64.DEFAULT))
                        val data = GsonUtils.fromJson(json, ApiResult2::class.java)
                        if (returnJson) {
                            callback(json)
                        } else if (data.code == 200) {
                            mHanlder.post(ParseDecodeTask(data, this@DataSourceParserWebView))
                        } else {
                            callback(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(null)
                    }
                }
                else
                {
                    LogUtils.e("ParserWebView","json error："+"responsecode !=200")
                    callback(null)
                }
            }
        })
    }

    /**
     * Null and empty both mean failure, and results arriving after release are dropped. Posting to
     * the main looper puts outcomes from the WebView thread, Retrofit and the timeout all on the
     * main thread.
     */
    fun callback(url: String?) {
        if (listener == null) return

        if (TextUtils.isEmpty(url)) {
            mHanlder.post(ParseErrorTask(this@DataSourceParserWebView))
        } else {
            mHanlder.post(ParseSuccessTask(this@DataSourceParserWebView, url))
        }
    }
}
