/*
 * Observer that casts each value to Boolean and shows or hides the activity's summary.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

class VideoDetailsSummaryObserver(private val activity: VideoDetailsActivity) : Observer<Any> {

    override fun onChanged(it: Any?) {
        activity.showHideSummary(it as Boolean)
    }

}
