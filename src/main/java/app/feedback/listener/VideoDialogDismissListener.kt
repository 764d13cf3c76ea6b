/*
 * Dismisses the dialog it was built with on any click, submitting nothing.
 */
package app.feedback.listener

import android.app.Dialog
import android.view.View

class VideoDialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
