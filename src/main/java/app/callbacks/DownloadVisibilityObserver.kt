/*
 * Passes each new visibility flag unchanged to the details activity's showHideDownload.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

class DownloadVisibilityObserver(val activity: VideoDetailsActivity) : Observer<Boolean> {
    override fun onChanged(visibility: Boolean) {
        activity.showHideDownload(visibility)
    }
}
