/*
 * Releases the activity's video view on each change, ignoring the value.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

class VideoDetailsReleaseObserver(
    private val activity: VideoDetailsActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        activity.videoView.release()
    }
}
