/*
 * Submit button handler for the comment dialog: reads the trimmed etComment text, shows a toast
 * and keeps the dialog open when it is empty, otherwise dismisses it and forwards the text to the
 * listener, if one is set.
 */
package app.callbacks

import android.view.View
import android.widget.EditText
import cn.talroro.CommentDialog
import cn.talroro.R
import com.blankj.utilcode.util.ToastUtils

class CommentSubmitClickListener(private val dialog: CommentDialog) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val trim = dialog.findViewById<EditText>(R.id.etComment).text.trim()
        if (trim.isEmpty()) {
            ToastUtils.showShort("评论内容不能为空")
            return
        }
        dialog.dismiss()
        dialog.closeSoftInput()
        dialog.onCommentSubmitClickListener?.onCommentSubmit(trim.toString())
    }
}
