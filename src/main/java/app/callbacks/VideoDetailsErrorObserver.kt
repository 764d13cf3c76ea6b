/*
 * Observer that passes each new boolean straight to the activity's showErrorDataDialog.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

/**
 * VideoDetailsError观察者
 */
class VideoDetailsErrorObserver(val activity:VideoDetailsActivity):Observer<Boolean>
{
    override fun onChanged(value: Boolean) {
        activity.showErrorDataDialog(value)
    }

}
