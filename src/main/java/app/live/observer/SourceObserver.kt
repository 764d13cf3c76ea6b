/*
 * Starts playback with each new source and shows its position on the controller, counted from one.
 */
package app.live.observer

import androidx.lifecycle.Observer
import cn.talroro.live.LivePlayerActivity

class SourceObserver(private val activity: LivePlayerActivity) : Observer<String> {

    override fun onChanged(s: String) {
        activity.startPlay(s)
        activity.controller.setSource(activity.mViewModel.currentIndex + 1)
    }

}
