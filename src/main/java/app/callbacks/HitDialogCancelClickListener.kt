/*
 * Forwards a cancel click to the dialog's listener, or does nothing when no listener is set.
 */
package app.callbacks

import android.view.View
import cn.talroro.HitDialog

class HitDialogCancelClickListener(val dialog: HitDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.listener?.onCancelClick(dialog)
    }
}
