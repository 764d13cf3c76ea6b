package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

class PlaybackSpeedObserver(val activity: VideoDetailsActivity) : Observer<Int?> {
    override fun onChanged(i: Int?) {
        // Both the value and the controller must be non-null. The speed code is passed on
        // unchanged.
        activity.controller!!.setSpeed(i!!)
    }
}
