/*
 * Dismisses the AlertDialog given at construction when the bound view is clicked.
 */
package app.scoretask.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClick(
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
