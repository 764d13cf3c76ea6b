/*
 * Closes the download confirmation dialog on click, then calls showAd on its onClickDialog.
 */
package app.callbacks

import android.view.View
import cn.talroro.ConfirmDownloadDialog

class ConfirmDownloadDismissClickListener(private val fragment: ConfirmDownloadDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismiss()
        fragment.onClickDialog.showAd()
    }

}
