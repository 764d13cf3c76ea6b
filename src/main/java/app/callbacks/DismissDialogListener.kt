/*
 * Click handler that dismisses the given dialog on any click.
 */
package app.callbacks

import android.app.Dialog
import android.view.View

class DismissDialogListener(val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
