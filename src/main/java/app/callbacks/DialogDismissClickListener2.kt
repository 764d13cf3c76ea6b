/*
 * Click listener that closes the given AlertDialog, whichever view was tapped.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissClickListener2(
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
