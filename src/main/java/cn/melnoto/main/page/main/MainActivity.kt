/*
 * Runs a five-tab main screen: a tab click sets selIndex, sel and cancelSel switch that tab's
 * label and icons, and addFragment maps the index to one of five fragment instances, which
 * addAndShow adds once and later only shows or hides. On start it may show a notice dialog and use
 * mHandler to schedule a pop-up image ad. initAd schedules an interstitial; if it comes due while
 * the activity is in the background, isDelayMillis defers it to onStart or onResume. The back key
 * opens a quit dialog that may load a feed ad. onDestroy releases the loaded feed ads, the pending
 * handler callbacks and the interstitial.
 */
package cn.melnoto.main.page.main

import ad.base.AdMain
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.listener.AppUpdateObserver
import app.ui.listener.ScreenAdClickListener
import app.ui.listener.VersionCheckObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.main.drama.FoundFragment
import cn.melnoto.main.page.main.home.HomeFragment
import cn.melnoto.main.page.main.ranking.RankingFragment
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.videos.zp.VideoAllFragment
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.blankj.utilcode.util.LogUtils
import com.cat.sdk.ad.ADInteractionAd
import com.cat.sdk.ad.ADMParams
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.AbsFragment
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.ui.NoticeDialogFragment
import com.welvovel.base.util.AdConfig
import com.welvovel.base.util.GlideUtil
import com.welvovel.base.util.UIUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList

/**
 * Tab state lives in selIndex plus the five fragment fields; ad state lives in mRunnable,
 * isDelayMillis, isShow and isShowActivity.
 */
class MainActivity : BaseVmActivity<MainViewModel>() {

    //需要显示的fragment
    var showFragment: AbsFragment? = null

    //被选中的位置
    var selIndex = 0

    /**
     * When true and the view model holds update data, every onResume builds and shows a new
     * ToNewAppDialog.
     */
    var upNewApp = false

    /**
     * Holds the interstitial most recently built by showAd, so that onDestroy can destroy it; each
     * showAd call replaces it.
     */
    var interad: ADInteractionAd? = null

    //插屏广告到时间时页面不在前台，回到前台后再展示
    var isDelayMillis = false
    /**
     * Set when the delayed interstitial is shown, so onStart and onResume don't show it again; it
     * is never reset, so the deferred path fires at most once.
     */
    var isShow = false
    /**
     * Non-null once initAd has scheduled the interstitial; initAd returns early while it is set,
     * so the delayed ad is scheduled only once.
     */
    var mRunnable: MyRunnable? = null

    /**
     * These five fragments are built with the activity and reused on every tab switch;
     * mFoundFragment holds a RankingFragment and mDramaFragment holds a FoundFragment.
     */
    var mHomeFragment = HomeFragment()
    var mFoundFragment = RankingFragment()
    var mZpFragment = VideoAllFragment()
    var mUserFragment = UserFragment2()
    var mDramaFragment = FoundFragment()

    //feed广告添加集合，销毁广告成防止内存泄漏
    val mAdViewList = ArrayList<TTFeedAd>()

    var isFront: Boolean = true
    /**
     * Runs both delayed ad runnables; onDestroy clears every pending callback on it, so neither
     * runs after the activity is destroyed.
     */
    var mHandler: Handler = Handler()

    // 页面是否处于前台
    var isShowActivity = true

    override fun viewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getLightMode(): Boolean = true

    override fun initData() {
        // Counts the activity as in the foreground from the start, so a MyRunnable that fires
        // before onStop shows the ad right away.
        isShowActivity = true
    }

    override fun initView() {
        // selIndex starts at 0, so this marks the first tab and adds the home fragment before
        // anything else runs.
        sel()
        if (AppConfig.configInfo?.notice_status == 1) {
            showNotice()
        }
        initLLSel()
        // This is true only when configInfo and screen_ad both exist and the status is 1;
        // otherwise no pop-up ad is scheduled.
        val b = AppConfig.configInfo?.screen_ad?.status == 1

        if (b) {
            // The delay is out_seconds times 1000 ms; for example, 3 seconds posts showAdDialog
            // after 3000 ms.
            mHandler.postDelayed(
                MyRunnable2(this),
                (AppConfig.configInfo?.screen_ad?.out_seconds!! * 1000).toLong()
            )
        }

        //网络可用时，没有 host 就去获取，已有 host 则直接通知
        LiveEventBus.get("network", Boolean::class.javaObjectType).observe(this, Observer {
            // A network-available event fetches the host if none is known yet; if the host is
            // known it sets isGet, which fires VersionCheckObserver from observe. Events with a
            // false value do nothing.
            if (it && !AppConfig.inHost)
                mViewModel.getHost()
            else if (it && AppConfig.inHost) {
                mViewModel.isGet.value = true
            }
        })
    }

    override fun observe() {
        super.observe()
        val viewModel = mViewModel
        // Both observers get the view model and this activity: isGet drives the version check and
        // isHome drives the app-update flow.
        viewModel.isGet.observe(this, VersionCheckObserver(viewModel, this))
        viewModel.isHome.observe(this, AppUpdateObserver(viewModel, this))
    }

    fun initAd() {
        // The guard stops a second call from posting a second delayed interstitial.
        if (mRunnable != null) return
        // Ad data of type 2: if none is configured, nothing is scheduled. A positive seconds value
        // delays the ad; for example, 5 gives 5000 ms. Zero or less shows it at once.
        val adData = AppConfig.getAdData(2)
        if (adData != null) {
            if (adData.seconds > 0) {
                mRunnable = MyRunnable(this)
                mHandler.postDelayed(mRunnable!!, (adData.seconds * 1000).toLong())
            } else {
                showAd()
            }
        }
    }

    /**
     * Each layout maps to a fixed index (ll_1 to 0, ll_3 to 1, ll_4 to 2, ll_2 to 4, ll_5 to 3).
     * Clicking the tab that is already selected does nothing. cancelSel must run before selIndex
     * changes, so that the old tab's views get reset.
     */
    fun initLLSel() {
        findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            if (selIndex != 0) {
                cancelSel()
                selIndex = 0
                sel()
            }
        }
        findViewById<LinearLayout>(R.id.ll_3).setOnClickListener {
            if (selIndex != 1) {
                cancelSel()
                selIndex = 1
                sel()
            }
        }
        findViewById<LinearLayout>(R.id.ll_4).setOnClickListener {
            if (selIndex != 2) {
                cancelSel()
                selIndex = 2
                sel()
            }
        }
        findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            if (selIndex != 4) {
                cancelSel()
                selIndex = 4
                sel()
            }
        }
        findViewById<LinearLayout>(R.id.ll_5).setOnClickListener {
            if (selIndex != 3) {
                cancelSel()
                selIndex = 3
                sel()
            }
        }
    }

    /**
     * 获取配置中的公告信息
     */
    fun showNotice() {
        // Builds the dialog with a fixed button text and the configured content and title;
        // initView calls this only when notice_status is 1, so configInfo is non-null here.
        var fragment =
            NoticeDialogFragment.instance(
                "我知道了",
                AppConfig.configInfo!!.notice_content,
                AppConfig.configInfo!!.notice_title
            )

        if (!fragment!!.isAdded)
            fragment!!.show(supportFragmentManager, "NoticeDialogFragment")
        fragment!!.setOnChildClickListener(object :
            AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(id: Int, any: Any?, fromObj: Any?) {
                when (id) {
                    R.id.tv_enter -> {

                    }
                }
            }
        })
    }

    /**
     * Undoes sel for the current selIndex: it shows the text label again, hides the selected image
     * and clears the icon's selected state. Values outside 0–4 change nothing.
     */
    fun cancelSel() {
        when (selIndex) {
            0 -> {
                findViewById<TextView>(R.id.tv1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_sel1).visibility = View.GONE
                findViewById<ImageView>(R.id.iv1).isSelected = false
            }
            1 -> {
                findViewById<TextView>(R.id.tv3).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_sel3).visibility = View.GONE
                findViewById<ImageView>(R.id.iv3).isSelected = false
            }
            2 -> {
                findViewById<TextView>(R.id.tv4).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_sel4).visibility = View.GONE
                findViewById<ImageView>(R.id.iv4).isSelected = false
            }
            3 -> {
                findViewById<TextView>(R.id.tv5).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_sel5).visibility = View.GONE
                findViewById<ImageView>(R.id.iv5).isSelected = false
            }
            4 -> {
                findViewById<TextView>(R.id.tv2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_sel2).visibility = View.GONE
                findViewById<ImageView>(R.id.iv2).isSelected = false
            }

        }


    }

    /**
     * For the current selIndex, this hides the text label, shows the selected image and marks the
     * icon selected, then switches the fragment. Index 1 uses the views numbered 3, index 2 those
     * numbered 4, index 3 those numbered 5, and index 4 those numbered 2.
     */
    fun sel() {
        when (selIndex) {
            0 -> {
                findViewById<TextView>(R.id.tv1).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_sel1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv1).isSelected = true
            }
            1 -> {
                findViewById<TextView>(R.id.tv3).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_sel3).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv3).isSelected = true

            }
            2 -> {
                findViewById<TextView>(R.id.tv4).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_sel4).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv4).isSelected = true
            }
            3 -> {
                findViewById<TextView>(R.id.tv5).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_sel5).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv5).isSelected = true
            }
            4 -> {
                findViewById<TextView>(R.id.tv2).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_sel2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv2).isSelected = true
            }

        }
        addFragment(selIndex)

    }


    /**
     * Each back press builds a new quit dialog. The method returns false for every key without
     * calling the superclass handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            val dialog = Dialog(this, R.style.CenterDialogStyle)
            val view = View.inflate(this, R.layout.dialog_quit, null)
            var flAd = view.findViewById<FrameLayout>(R.id.tt_ad_view)
            // Ad slot 13; if no id is configured, the dialog shows without an ad. The ad width is
            // the screen width in dp minus 60; for example, a 360 dp screen gives 300.
            val adId = AppConfig.getAdId(13)
            if (!TextUtils.isEmpty(adId)) {
                AdMain.showQuitFeedAd(
                    this, adId, UIUtils.getScreenWidthDp(this) - 60f,
                    object : TTAdNative.FeedAdListener {
                        override fun onError(code: Int, message: String?) {
                            LogUtils.e("msg--" + message + "  code" + code + "app退出")
                        }

                        override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                            if (ads != null && !ads.isEmpty()) {
                                // Every loaded ad is kept in mAdViewList so that onDestroy can
                                // destroy it; only the first one is placed into tt_ad_view.
                                mAdViewList.addAll(ads)
                                var infoBean = ads[0]
                                AdMain.showExpressView(this@MainActivity, infoBean, flAd)
                            } else {
                                LogUtils.e("获取的广告为null", "app退出")
                            }
                        }
                    }, 1
                )
            }
            val tvQuit: View = view.findViewById(R.id.tv_Quit)
            tvQuit.setOnClickListener {
                dialog.dismiss()
                finish()
            }
            val tvCancel: View = view.findViewById(R.id.cancel)
            tvCancel.setOnClickListener { dialog.dismiss() }
            // The dialog window is sized to full width and content height and centered; the same
            // params are passed to addContentView.
            val dialogWindow: Window = dialog.getWindow()!!
            val pl: WindowManager.LayoutParams = dialogWindow.attributes
            pl.width = WindowManager.LayoutParams.MATCH_PARENT
            pl.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.getWindow()!!.attributes = pl
            dialog.getWindow()!!.setGravity(Gravity.CENTER)
            dialog.addContentView(view, pl)
            dialog.show()
        }

        return false

    }

    /**
     * 切换显示的fragment
     * **/
    fun addFragment(type: Int) {
        // The index is posted on "home_show_page" before the switch, even for values outside 0–4,
        // which then change no fragment.
        LiveEventBus.get("home_show_page", Int::class.javaObjectType).post(type)
        // Tab index to fragment: 0 home, 1 mZpFragment, 2 mFoundFragment, 3 mUserFragment, 4 the
        // drama tab (ll_2). This order does not follow the bar's order, and it must match the
        // ll_1, ll_3, ll_4, ll_5 and ll_2 click handlers.
        when (type) {
            0 -> {
                addAndShow(mHomeFragment)
            }

            1 -> {
                addAndShow(mZpFragment)
            }
            2 -> {
                addAndShow(mFoundFragment)
            }
            3 -> {
                addAndShow(mUserFragment)
            }
            4 -> {
                addAndShow(mDramaFragment)
            }
        }
    }


    /**
     * fragment的添加和显示
     * **/
    fun addAndShow(fragment: AbsFragment) {
        // The first switch adds the fragment into frameLayout and later switches only show it; the
        // previously shown fragment is hidden, and on the first call from initView there is none.
        val ft = supportFragmentManager.beginTransaction()
        if (fragment.isAdded) {
            ft.show(fragment)
        } else {
            ft.add(R.id.frameLayout, fragment)
        }
        if (showFragment != null)
            ft.hide(showFragment!!)
        // The commit runs at once, so showFragment matches what is on screen. It is also allowed
        // after the state is saved, as can happen when the tab changes from onActivityResult.
        ft.commitNowAllowingStateLoss()
        showFragment = fragment
    }

    override fun onResume() {
        super.onResume()
        isShowActivity = true
        // Shows an interstitial whose timer fired while the activity was stopped; onStart runs the
        // same check first, so this usually finds isShow already true.
        if (isDelayMillis && !isShow) {
            isShow = true
            showAd()
        }

        //        进行升级
        if (upNewApp && mViewModel.appUnDataBean.value != null)
            // Runs on every resume while upNewApp stays true, so the update dialog comes back each
            // time the activity returns to the front.
            ToNewAppDialog(this, mViewModel.appUnDataBean.value!!).show()
    }

    override fun onStart() {
        super.onStart()
        isShowActivity = true
        // Same deferred-interstitial check as onResume; whichever runs first sets isShow, so the
        // ad is shown only once.
        if (isDelayMillis && !isShow) {
            isShow = true
            showAd()
        }
    }

    override fun onStop() {
        super.onStop()
        // Makes a MyRunnable that fires while the activity is stopped defer the ad instead of
        // showing it.
        isShowActivity = false
    }

    /**
     * 到时间后在主线程显示插屏广告
     */
    class MyRunnable(var mainActivity: MainActivity) : Runnable {
        /**
         * Runs the check on the main looper. In the foreground the ad shows at once; otherwise
         * isDelayMillis is set and the next onStart or onResume shows it.
         */
        override fun run() {
            Handler(Looper.getMainLooper()).post {
                if (mainActivity.isShowActivity) {
                    mainActivity.isShow = true
                    mainActivity.showAd()
                } else {
                    mainActivity.isDelayMillis = true
                }
            }
        }
    }

    public fun showAd() {

        // Uses ad slot 2, the same type that initAd reads; the listener callbacks are empty, so
        // load failures and closes have no effect here.
        val params = ADMParams.Builder()
            .slotId(AppConfig.getAdId(2))
            .build()

        interad = ADInteractionAd(this@MainActivity, params, object :
            ADInteractionAd.ADInteractionAdListener {
            override fun onADLoadStart() {

            }

            override fun onADLoadSuccess() {
            }

            override fun onADClick() {
            }

            override fun onADShow() {
            }

            override fun onADLoadedFail(code: Int, error: String) {
            }

            override fun onADClose() {
            }
        })
        interad!!.loadAD()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 999 with result 1 and non-null data switches back to the first tab, unless it is
        // already selected.
        if (data != null && requestCode == 999 && resultCode == 1 && selIndex != 0) {
            cancelSel()
            selIndex = 0
            sel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, including MyRunnable and
        // MyRunnable2.
        mHandler.removeCallbacksAndMessages(null)
        for (ad in mAdViewList) {
            ad.destroy()
        }
        if (interad != null)
            // destory is the method name as the ad library spells it.
            interad!!.destory()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent whose "exit" extra is true closes the activity; any other new intent is
        // ignored.
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish()
            return
        }
    }

    /**
     * 到时间后显示弹窗广告
     */
    class MyRunnable2(var mainActivity: MainActivity) : Runnable {
        override fun run() {
            // Unlike MyRunnable, this doesn't check whether the activity is in the foreground
            // before showing the dialog.
            mainActivity.showAdDialog()
        }
    }

    /**
     * 显示配置中的弹窗广告
     */
    private fun showAdDialog() {

        val dialog = Dialog(this, R.style.CenterDialogStyle)
        val view = View.inflate(this, R.layout.dialog_home_ad, null)
        val ivContent: ImageView = view.findViewById(R.id.iv_content)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        val tvSubmit: TextView = view.findViewById(R.id.tv_submit)
        val closeAd: TextView = view.findViewById(R.id.close_ad)
        // The close button only dismisses the dialog. If configInfo or screen_ad is null, the
        // dialog still shows, with empty views.
        closeAd.setOnClickListener { dialog.dismiss() }
        AppConfig.configInfo?.let {
            it.screen_ad?.let { imgInfo ->
                GlideUtil.loadImage(
                    mContext!!,
                    imgInfo.ad_img,
                    ivContent
                )
                tvContent.text = imgInfo.title
                tvSubmit.text = imgInfo.button
                // The submit button's action comes from ScreenAdClickListener, built from the
                // configured ad info and this activity.
                tvSubmit.setOnClickListener(ScreenAdClickListener(imgInfo, this))

            }
        }
        // Same window setup as the quit dialog: full width, content height, centered.
        val pl: WindowManager.LayoutParams = dialog.window!!.attributes
        pl.width = WindowManager.LayoutParams.MATCH_PARENT
        pl.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = pl
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.addContentView(view, pl)
        dialog.show()
    }

    companion object {
        @JvmField
        val defaultTabIndex = 0
    }
}
