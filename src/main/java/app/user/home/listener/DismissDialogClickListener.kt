/*
 * Closes the given dialog on any click, as the cancel button of the comment dialog does.
 */
package app.user.home.listener

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
