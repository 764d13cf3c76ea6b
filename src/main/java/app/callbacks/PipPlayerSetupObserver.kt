/*
 * Rebuilds the activity's player around the shared video view registered as "pip" in
 * VideoViewManager, then requests the video detail. It installs a new controller with a gesture
 * layer and new start and in-play ad views, and moves the video view into fl_video_container
 * before the cast view and listeners are wired. The observed flag decides whether the controller
 * copies the current playback state and is passed on to getVideoDetail.
 */
package app.callbacks

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoDetailsActivity
import cn.talroro.normal.AvVideoController
import cn.talroro.normal.AvVideoView
import cn.talroro.pip.PIPManager
import com.welvovel.base.ext.removefromparent
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.ad.VideoPlayADView
import xyz.doikki.videoplayer.ad.VideoStartADView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 画中画状态观察者：映射 [VideoDetailsActivity] 中的匿名 Observer 对象。
 *
 * @property activity VideoDetailsActivity
 */
class PipPlayerSetupObserver(
    private val activity: VideoDetailsActivity
) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        activity.videoView = VideoViewManager.instance().get("pip") as AvVideoView
        PIPManager.getInstance().inPlay()
        activity.controller = AvVideoController(activity.videoView, activity)
        val gestureView = GestureView(activity)
        activity.controller!!.addControlComponent(gestureView)
        activity.videoView.setVideoController(activity.controller)
        activity.videoStartADView = VideoStartADView(activity.mContext!!)
        activity.videoPlayADView = VideoPlayADView(activity.mContext!!, activity.onPlayADListener)
        activity.videoView.setStartAdController(activity.videoStartADView)
        activity.videoView.setPlayAdController(activity.videoPlayADView)
        // Detached from its old parent first, since addView throws for a view that already has
        // one.
        activity.videoView.removefromparent()
        activity.findViewById<FrameLayout>(R.id.fl_video_container).addView(activity.videoView)
        activity.initCastView()
        activity.initListener()
        if (t!!) {
            // On true the new controller takes the view's current player and play states.
            activity.controller!!.setPlayerState(activity.videoView.currentPlayerState)
            activity.controller!!.setPlayState(activity.videoView.currentPlayState)
        }
        activity.mViewModel.getVideoDetail(t)
    }
}
