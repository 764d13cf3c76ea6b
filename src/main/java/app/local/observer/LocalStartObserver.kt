/*
 * Starts local playback with each new string the observed value emits.
 */
package app.local.observer

import androidx.lifecycle.Observer
import cn.talroro.localvideo.LocalPlayerActivity

class LocalStartObserver(private val activity: LocalPlayerActivity) : Observer<String> {

    override fun onChanged(s: String) {
        activity.startPlay(s)
    }

}
