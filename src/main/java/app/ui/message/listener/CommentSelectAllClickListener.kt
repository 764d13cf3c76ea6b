/*
 * Forwards a click on the select-all control to dealSelectAll on the comment fragment's view
 * model, holding no state itself.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageCommentFragment

/*
 * 描述   : 选择全部
 */
class CommentSelectAllClickListener(private val fragment: MessageCommentFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mViewModel.dealSelectAll()
    }

}
