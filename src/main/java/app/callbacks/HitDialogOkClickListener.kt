/*
 * Handles the OK button of HitDialog in two modes, chosen by whether the tvMessage view is
 * visible.
 */
package app.callbacks

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.talroro.HitDialog
import cn.talroro.R

class HitDialogOkClickListener(val dialog: HitDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (dialog.findViewById<TextView>(R.id.tvMessage)!!.visibility == View.VISIBLE) {
            dialog.listener?.onOkClick(dialog)
        } else {
            // Input mode reads both fields first, then calls onOkClick and onTz in that order;
            // with no listener, neither call is made.
            val s = dialog.findViewById<EditText>(R.id.editSec)!!.text.toString()
            val z = dialog.findViewById<EditText>(R.id.editSec2)!!.text.toString()
            dialog.listener?.onOkClick(dialog)
            dialog.listener?.onTz(dialog, s, z)
        }

    }
}
