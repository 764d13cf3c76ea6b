/*
 * Sets the reply screen's header right text to "取消" while editing and "编辑" otherwise.
 */
package app.ui.message.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.message.MessageReplyActivity

class MessageReplyEditObserver(private val activity: MessageReplyActivity) : Observer<Boolean> {

    override fun onChanged(b: Boolean) {
        activity.setHeadRightText(if (b) "取消" else "编辑")
    }
}
