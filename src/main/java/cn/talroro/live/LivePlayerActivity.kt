/*
 * Plays a live stream full screen and switches between its alternative URLs. initData hands the
 * LiveItemBean extra to LivePlayerViewModel, whose title and URL LiveData are attached to
 * TitleObserver and SourceObserver in observe. A controller click calls changeSource to publish
 * the next URL. startPlay resets the video view and starts a given URL, and the lifecycle
 * callbacks pause, resume and release that same view.
 */
package cn.talroro.live

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.live.observer.SourceObserver
import app.live.observer.TitleObserver
import cn.talroro.MyPlayerManager
import cn.talroro.R
import cn.talroro.normal.ControllerClickListener
import com.welvovel.base.bean.LiveItemBean
import com.welvovel.base.ui.BaseVmActivity
import kotlinx.android.synthetic.main.activity_live_player.*

class LivePlayerActivity : BaseVmActivity<LivePlayerViewModel>(), ControllerClickListener {
    override fun viewModelClass() = LivePlayerViewModel::class.java
    override fun getLayoutId() = R.layout.activity_live_player
    override fun getLightMode() = true
    companion object{
        const val DEFAULT_INDEX = 0
    }

    lateinit var controller: LiveController

    override fun initData() {
        // The "bean" extra must be present, because the non-null assertion throws when the caller
        // left it out.
        val bean:LiveItemBean = intent.getParcelableExtra("bean")!!
        mViewModel.initData(bean)
    }

    override fun initView() {
        // Display cutout mode exists only from API 28, so older devices skip this and keep the
        // default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        av_videoview.startFullScreen()
        controller = LiveController(this)
        // The activity registers itself on the controller before the controller is attached, so
        // its onClick receives controller taps.
        controller.addControlComponent(this)
        av_videoview.setVideoController(controller)
    }

    override fun observe() {
        super.observe()
        mViewModel.mTitle.observe(this, TitleObserver(this))
        mViewModel.mURL.observe(this, SourceObserver(this))
    }

    override fun onClick(view: View) {
        mViewModel.changeSource()
    }

    fun startPlay(url: String) {
        MyPlayerManager.checktFactory("1",av_videoview)
        // The previous stream is released before the new URL is set, so switching sources starts
        // from a fresh player.
        av_videoview.release()
        av_videoview.setUrl(url, mapOf())
        av_videoview.clearDisappearingChildren()
        av_videoview.start()
    }

    override fun onPause() {
        super.onPause()
        av_videoview.pause()
    }

    override fun onResume() {
        super.onResume()
        av_videoview.resume()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (av_videoview != null) {
            av_videoview.release()
        }

    }
}
