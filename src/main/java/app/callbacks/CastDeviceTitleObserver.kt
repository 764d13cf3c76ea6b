/*
 * Shows the friendly name of the cast target device in the activity's cast control view on each
 * change, and ignores null values.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity
import com.yanbo.lib_screen.entity.ClingDevice

class CastDeviceTitleObserver(
    private val activity: VideoDetailsActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val clingDevice = t as ClingDevice?
        if (clingDevice != null)
            activity.castControlView.setTvTitle(clingDevice.device.details.friendlyName)
    }
}
