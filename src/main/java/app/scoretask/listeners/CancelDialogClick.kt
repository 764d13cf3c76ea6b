/*
 * Closes the AlertDialog passed in when the bound view is clicked, such as a quit button.
 */
package app.scoretask.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

class CancelDialogClick(
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
