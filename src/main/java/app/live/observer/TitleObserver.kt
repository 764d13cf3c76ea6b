/*
 * Forwards each title change to the live player's controller.
 */
package app.live.observer

import androidx.lifecycle.Observer
import cn.talroro.live.LivePlayerActivity

class TitleObserver(private val activity: LivePlayerActivity) : Observer<String> {

    /**
     * A null title is passed through unchanged.
     */
    override fun onChanged(s: String?) {
        activity.controller.setTitle(s)
    }

}
