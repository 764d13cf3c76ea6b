/*
 * Calls controller.huaTest, passes the playback percentage as text to startPIP, then finishes the
 * activity.
 */
package cn.talroro

import android.util.Log

class PipStartListener(private val activity: VideoDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        Log.e("画中画","开启")
        activity.controller!!.huaTest()
        activity.playerViewModel().startPIP(activity.controller!!.getPercentage().toString())
        activity.finish()
    }
}
