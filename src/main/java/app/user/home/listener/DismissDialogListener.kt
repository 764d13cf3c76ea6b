/*
 * Closes the dialog given at construction on any click of the attached view.
 */
package app.user.home.listener

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * 关闭弹窗监听
 */
class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
