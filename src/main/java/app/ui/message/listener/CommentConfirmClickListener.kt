/*
 * Forwards any click on its view to the comment fragment's showConfirmDialog and keeps no state of
 * its own.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageCommentFragment

/*
 * 描述   : 操作点击
 */
class CommentConfirmClickListener(private val fragment: MessageCommentFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showConfirmDialog()
    }

}
