/*
 * Observer that posts an ErrorFeedbackTask to the player view on every change, whatever the
 * boolean is.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

//播放器接受切换数据
class VideoDetailsVideoViewObserver(val activity:VideoDetailsActivity):Observer<Boolean>
{
    override fun onChanged(value: Boolean) {
        activity.videoView.post(ErrorFeedbackTask(activity))
    }
}
