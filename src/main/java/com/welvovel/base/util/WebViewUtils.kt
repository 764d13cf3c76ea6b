package com.welvovel.base.util

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewUtils {

    /**
     * Turns on JavaScript and DOM storage and keeps followed links inside this WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun init(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
    }
}
