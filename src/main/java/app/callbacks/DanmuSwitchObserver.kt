/*
 * Forwards each Boolean change to the controller's switchDanmu, and does nothing while the
 * controller is null.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

class DanmuSwitchObserver(
    private val activity: VideoDetailsActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val b = t as Boolean
        activity.controller?.switchDanmu(b)
    }
}
