/*
 * Deletes one comment by id through the fragment's view model, then closes the confirmation dialog
 * it belongs to; dismiss runs as soon as del returns.
 */
package app.user.home.listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.page.main.user.UserCommentViewModel
import cn.melnoto.main.page.main.user.user_home.MyCommentFragment

class DeleteCommentClickListener(
    private val fragment: MyCommentFragment,
    private val commentId: String,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.mViewModel.del(commentId)
        dialog.dismiss()
    }
}
