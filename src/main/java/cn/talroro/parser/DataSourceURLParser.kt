/*
 * Resolves each entry of a play source into a playable URL, trying the source's comma-separated
 * parsers one after another. startParser chooses between retrying the same index with the next
 * parser and starting a new index from the first parser, and keeps at most one parser WebView
 * alive. Each WebView's error re-enters startParser with the same index. Without parsers, the raw
 * URL is reported as success directly.
 */
package cn.talroro.parser

import com.blankj.utilcode.util.LogUtils
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.VodBean

/**
 * 视频URL的解析类
 */
class DataSourceURLParser(val mSourceBean: VodBean.PlayFromBean)
{
    private var webViews: MutableList<DataSourceParserWebView> = ArrayList<DataSourceParserWebView>()
    var mListener: DataSourceURLParserListener? = null
    private var parseUrls: MutableList<String> = ArrayList()
    private var urls: MutableList<VodBean.UrlBean> = ArrayList()

    /**
     * -1 means no index has been attempted yet, so the first startParser call takes the new-index
     * branch.
     */
    private var lastUrlIndex: Int = -1
    private var parseIndex: Int = 0

    init
    {
        // Requires urls to be non-null. parse2 "a,b" gives parseUrls [a, b], a value without
        // commas gives one entry, and null gives none.
        urls = mSourceBean.urls!!.toMutableList()
        val parse2 = mSourceBean.player_info?.parse2
        if (parse2?.contains(",") == true)
        {
            parseUrls.addAll(parse2.split(","))
        }
        else
        {
            if (parse2 != null)
            {
                parseUrls.add(parse2)
            }
        }
        lastUrlIndex = -1
        parseIndex = 0
    }

    fun createParserWebView(urlindex: Int): DataSourceParserWebView
    {
        val url = urls[urlindex].url!!

        if (mSourceBean.from.equals("tkyun") || mSourceBean.from.equals("tkyun2"))
        {
        }
        LogUtils.e(url)

        return DataSourceParserWebView(BaseApp.instance.applicationContext,parseUrls[parseIndex],url,urlindex,
            object :DataSourceURLParserListener{
                override fun onSuccess(url: String, urlIndex: Int)
                {
                    if (mListener != null)
                    {
                        mListener?.onSuccess(url, urlIndex)
                    }
                }
                override fun onError()
                {
                    LogUtils.e("ParserWebView","onError")
                    // Re-entering with the same index advances parseIndex. With parsers [a, b]: a
                    // fails, b is tried, b fails, then parseIndex 2 reaches the size and onError
                    // is reported.
                    startParser(lastUrlIndex)
                }
                override fun onProgressUpdate(msg: String?) {

                }
        })
    }

    /**
     * 停止解析任务
     */
    fun stopParser()
    {
        for (webView in webViews)
        {
            webView.destroy()
        }
        webViews.clear()
    }

    /**
     * 开始解析，如果urlIndex和上次相比，提前做好异常处理
     */
    fun startParser(urlindex: Int)
    {
        // A true result reports onError and stops parsing.
        if (BaseApp.instance.detectTheNetwork())
        {
            mListener?.onError()
            return
        }
        // Destroying the previous views also releases them, so their late results cannot reach
        // this parser.
        stopParser()

        if (urlindex >= urls.size)
        {
            mListener?.onError()
            return
        }

        // The same index as the last attempt means a retry with the next parser rather than a
        // restart; urlindex must not be negative.
        if (urlindex == this.lastUrlIndex)
        {
            //去解析
            if (parseUrls.isEmpty())
            {
                mListener?.onError()
            }
            else
            {
                this.parseIndex++
                if (parseIndex >= parseUrls.size)
                {
                    mListener?.onError()
                }
                else
                {
                    webViews.add(createParserWebView(urlindex))
                }
            }
        }
        else
        {
            lastUrlIndex = urlindex
            this.parseIndex = 0
            if (parseUrls.isEmpty())
            {
                //只重制url
                val url = urls[urlindex].url
                if (mSourceBean.from.equals("tkyun") || mSourceBean.from.equals("tkyun2")) {
                }
                mListener?.onSuccess(url!!,urlindex)
            }
            else
            {
                webViews.add(createParserWebView(urlindex))
            }
        }
    }

    /**
     * 释放所有资源，推出播放界面执行方法
     */
    fun release()
    {
        stopParser()
        mListener = null
    }

    /**
     * Forgets the last attempt, so the next startParser call begins again with the first parser,
     * even for the same index.
     */
    fun setLastUrlIndex()
    {
        lastUrlIndex = -1
        parseIndex = 0
    }
}
