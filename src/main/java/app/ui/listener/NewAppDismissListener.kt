/*
 * Click handler that closes the new-app dialog's inner dialog, and does nothing when it is null.
 */
package app.ui.listener

import android.view.View
import cn.melnoto.main.page.main.ToNewAppDialog

class NewAppDismissListener(private val dialog: ToNewAppDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dialog?.dismiss()
    }
}
