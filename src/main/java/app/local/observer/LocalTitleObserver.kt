/*
 * Mirrors each title change, null included, into the local player's controller.
 */
package app.local.observer

import androidx.lifecycle.Observer
import cn.talroro.localvideo.LocalPlayerActivity

class LocalTitleObserver(private val activity: LocalPlayerActivity) : Observer<String> {

    override fun onChanged(s: String?) {
        activity.controller.setTitle(s)
    }

}
