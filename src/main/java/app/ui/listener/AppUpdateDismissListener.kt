/*
 * Click handler that closes the update dialog's inner dialog, and does nothing when it is null.
 */
package app.ui.listener

import android.view.View
import cn.melnoto.main.page.main.AppUpdateDialog

class AppUpdateDismissListener(private val dialog: AppUpdateDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dialog?.dismiss()
    }
}
