/*
 * Click handler that only dismisses the dialog it was built with.
 */
package app.permission

import android.view.View
import com.permissionx.guolindev.dialog.DefaultDialog

class DismissDialogClickListener(private val dialog: DefaultDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
