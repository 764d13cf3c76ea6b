package cn.melnoto.main.page.main.home

import android.view.View
import android.widget.ImageView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Preview video of a home row: the cover image hides while the video plays and comes back when it
 * stops, ends or fails.
 */
class HomeVideoStateListener(private val videoImage: ImageView, private val videoView: VideoView) :
    BaseVideoView.OnStateChangeListener {

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            BaseVideoView.STATE_PLAYING -> videoImage.visibility = View.GONE
            BaseVideoView.STATE_IDLE, BaseVideoView.STATE_PAUSED, BaseVideoView.STATE_ERROR -> videoImage.visibility = View.VISIBLE
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                // A rebound holder shows the cover again, as for a paused video.
                videoView.tag = "pause"
                videoImage.visibility = View.VISIBLE
            }
        }
    }
}
