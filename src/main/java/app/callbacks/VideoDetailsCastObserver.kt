/*
 * Reacts to cast state codes on the details activity: 0 and 1 toggle the cast control and re-route
 * the play URL, while the other known codes only set the control's play or pause icon.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoDetailsActivity

class VideoDetailsCastObserver(val activity: VideoDetailsActivity) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        // castControlView is lateinit and created on the first cast state change
        try {
            // The bare read forces the lateinit check; if it fails, initCastView creates the view
            // and the read is repeated.
            activity.castControlView
        } catch (e: UninitializedPropertyAccessException) {
            activity.initCastView()
            activity.castControlView
        }
        when (integer) {
            0 -> {
                activity.toast("连接已断开")
                activity.castControlView.visibility = View.GONE
                activity.mViewModel.showHideCastFragment(false)
                // LiveData notifies observers even when the same value is posted, so the current
                // URL is routed again under the new cast state.
                activity.mViewModel.mPlayUrl.postValue(activity.mViewModel.mPlayUrl.value)
            }
            1 -> {
                activity.toast("连接成功")
                activity.castControlView.visibility = View.VISIBLE
                activity.videoView.pause()
                // The local video is paused and the URL re-posted, so observers can hand it to the
                // cast path.
                activity.mViewModel.mPlayUrl.postValue(activity.mViewModel.mPlayUrl.value)
                activity.castControlView.setImageResource(R.mipmap.ic_av_play2)
                activity.mViewModel.showHideCastFragment(false)
            }
            2 -> activity.castControlView.setImageResource(R.mipmap.ic_av_play2)
            // Only code 3 shows the pause icon; 2, 4, 5, 6 and -1 show play, and null or any other
            // code leaves the icon unchanged.
            3 -> activity.castControlView.setImageResource(R.mipmap.ic_av_pause2)
            4 -> activity.castControlView.setImageResource(R.mipmap.ic_av_play2)
            5 -> activity.castControlView.setImageResource(R.mipmap.ic_av_play2)
            6 -> activity.castControlView.setImageResource(R.mipmap.ic_av_play2)
            -1 -> activity.castControlView.setImageResource(R.mipmap.ic_av_play2)
        }
    }
}
