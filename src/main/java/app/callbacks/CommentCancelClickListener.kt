/*
 * Cancel button handler: hides the soft keyboard, then dismisses the comment dialog.
 */
package app.callbacks

import android.view.View
import cn.talroro.CommentDialog

class CommentCancelClickListener(private val dialog: CommentDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.closeSoftInput()
        dialog.dismiss()
    }

}
