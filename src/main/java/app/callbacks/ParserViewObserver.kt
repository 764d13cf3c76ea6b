/*
 * Shows or hides the controller's Jiexi view following the observed Boolean and logs each value;
 * the controller must be non-null by then.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity
import com.blankj.utilcode.util.LogUtils

class ParserViewObserver(
    private val activity: VideoDetailsActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val b = t as Boolean
        LogUtils.e("parserview:$b")
        if (b) {
            activity.controller!!.showJiexi()
        } else {
            activity.controller!!.hideJiexi()
        }
    }
}
