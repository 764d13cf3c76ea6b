/*
 * Logs the DJX SDK's start result with its message, then passes only the success flag to an
 * optional callback; a null callback means nothing is notified.
 */
package app.ad.djx

import android.util.Log
import com.bytedance.sdk.djx.DJXSdk

class DjxStartListener(private val callback: ((Boolean) -> Unit)?) : DJXSdk.StartListener {

    companion object {
        private const val TAG = "DJXHolder"
    }

    override fun onStartComplete(success: Boolean, msg: String?) {
        Log.d(TAG, "doInitTask: $success, $msg")
        callback?.invoke(success)
        if (!success) {
            "初始化失败：$msg"
        }
    }
}
