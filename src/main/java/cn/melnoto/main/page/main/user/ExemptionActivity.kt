/*
 * Base-activity hooks supply the layout and view model. All the work happens in initView, which
 * sets the header from intent extras and then prepares and loads the WebView.
 */
package cn.melnoto.main.page.main.user

import android.webkit.WebView

import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel

import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.WebViewUtils

/**
 * Shows the page at the "url" extra in a WebView, titled with the "stringTitle" extra.
 */
class ExemptionActivity : BaseVmActivity<MainViewModel>() {
    override fun getLightMode(): Boolean = true

    override fun viewModelClass() = MainViewModel::class.java

    override fun getLayoutId() = R.layout.activity_exeption

    override fun initView() {
        val stringTitle = intent.getStringExtra("stringTitle")
        val url = intent.getStringExtra("url")
        setHeadTitle(stringTitle)
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)
        WebViewUtils.init(findViewById<WebView>(R.id.tv_content))
        // The double-bang throws a NullPointerException when the intent has no "url" extra.
        // WebViewUtils.init runs on the same view just before this, so its settings are in place
        // before loading starts.
        findViewById<WebView>(R.id.tv_content).loadUrl(url!!)
    }

    override fun initData() {

    }


}
