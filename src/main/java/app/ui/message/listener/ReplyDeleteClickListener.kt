/*
 * Forwards any click to the reply fragment's showConfirmDialog, holding only the fragment
 * reference.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageReplyFragment

/*
 * 描述   : 删除回复确认
 */
class ReplyDeleteClickListener(private val fragment: MessageReplyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showConfirmDialog()
    }

}
