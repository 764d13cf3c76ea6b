/*
 * Plays a downloaded video full screen, resumes it at its saved position and lets the user pick a
 * playback speed. initData passes the LocalItemBean extra to LocalPlayerViewModel through
 * requeRead. The view model publishes the title, file path and speed index, which observe hands to
 * the three local observers. When the player reports STATE_PREPARED, the saved progress is sought
 * once, and onPause writes the current position back before pausing.
 */
package cn.talroro.localvideo

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.local.observer.LocalSpeedObserver
import app.local.observer.LocalStartObserver
import app.local.observer.LocalTitleObserver
import cn.talroro.MyPlayerManager
import cn.talroro.OnSourceChangedListener
import cn.talroro.R
import cn.talroro.SpeedListDialog
import cn.talroro.normal.ControllerClickListener
import com.welvovel.base.bean.LocalItemBean
import com.welvovel.base.ui.BaseVmActivity
import kotlinx.android.synthetic.main.activity_live_player.*
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class LocalPlayerActivity : BaseVmActivity<LocalPlayerViewModel>(), ControllerClickListener {
    override fun viewModelClass() = LocalPlayerViewModel::class.java
    override fun getLayoutId() = R.layout.activity_live_player
    override fun getLightMode() = true
    companion object{
        const val DEFAULT_INDEX = 0
    }

    lateinit var controller: LocalController

    override fun initData() {
        val bean:LocalItemBean = intent.getParcelableExtra("bean")!!

        // Loading runs inside the callback given to requeRead, and title, URL and speed index stay
        // unset until that callback runs.
        requeRead({ mViewModel.initData(bean) })

    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        av_videoview.startFullScreen()
        controller = LocalController(this)
        controller.addControlComponent(this)
        av_videoview.setVideoController(controller)
        controller.hide()

        av_videoview.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener{
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                // Seeking only after STATE_PREPARED applies the saved position to the loaded file,
                // and mInitProgress is then zeroed so a later prepare does not jump back to it.
                if (playState == VideoView.STATE_PREPARED){
                    //设置播放进度
                    if (mViewModel.mInitProgress > 0){
                        av_videoview.seekTo(mViewModel.mInitProgress)
                        mViewModel.mInitProgress = 0
                    }

                }
            }
        })
    }

    override fun observe() {
        super.observe()
        mViewModel.mTitle.observe(this, LocalTitleObserver(this))
        mViewModel.mURL.observe(this, LocalStartObserver(this))
        mViewModel.mSpeedIndex.observe(this, LocalSpeedObserver(this))
    }

    override fun onClick(view: View?) {
        // mSpeedIndex is set only by initData and changeSpeed, so a click before initData has run
        // throws on this non-null assertion.
        val value = mViewModel.mSpeedIndex.value!!
        // The position picked in the dialog goes to changeSpeed, which republishes it through
        // mSpeedIndex to LocalSpeedObserver.
        val l = object : OnSourceChangedListener {
            override fun onChanged(position: Int) {
                mViewModel.changeSpeed(position)
            }
        }
        (SpeedListDialog(this, value, l)).show()
    }

    fun startPlay(url: String) {
        MyPlayerManager.checktFactory("1",av_videoview)
        av_videoview.release()
        av_videoview.setUrl(url, mapOf())
        av_videoview.clearDisappearingChildren()
        av_videoview.start()
    }

    override fun onPause() {
        super.onPause()
        // The position is saved before pausing so that the next initData can read it back through
        // getCurProgress.
        mViewModel.putCurProgress(av_videoview.currentPosition)
        av_videoview.pause()

    }

    override fun onResume() {
        super.onResume()
        av_videoview.resume()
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
