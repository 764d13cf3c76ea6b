/*
 * Opens the download fragment's change-source dialog on every click of its view.
 */
package app.callbacks

import android.view.View
import cn.talroro.DownloadSelectFragment

class DownloadSourceClickListener(val fragment: DownloadSelectFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showChangeSourceDialog()
    }
}
