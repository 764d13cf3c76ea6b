/*
 * Observer for a sent danmaku: expects a String, shows it on the player at once, then sends it
 * with the controller's current progress.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

class DanmakuSendObserver(private val activity: VideoDetailsActivity) : Observer<Any> {

    override fun onChanged(it: Any?) {
        val content = it as String
        activity.videoView.addDanmaku(content, true)
        activity.mViewModel.sendDM(content, "${activity.controller!!.curProgress}")
    }
}
