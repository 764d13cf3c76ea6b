/*
 * Cancel handler for the download confirmation dialog; it only dismisses the dialog.
 */
package app.callbacks

import android.view.View
import cn.talroro.ConfirmDownloadDialog

class DownloadCancelClickListener(private val dialog: ConfirmDownloadDialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        dialog.dismiss()
    }
}
