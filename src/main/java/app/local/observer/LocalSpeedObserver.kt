/*
 * Pushes each playback speed value to the local player's controller.
 */
package app.local.observer

import androidx.lifecycle.Observer
import cn.talroro.localvideo.LocalPlayerActivity

class LocalSpeedObserver(private val activity: LocalPlayerActivity) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        // A null speed value throws on the !!.
        activity.controller.setSpeed(integer!!)
    }

}
