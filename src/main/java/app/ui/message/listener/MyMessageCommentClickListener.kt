package app.ui.message.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.message.MessageCommentActivity
import cn.melnoto.main.page.main.user.message.MyMessageActivity

/**
 *评论
 */
class MyMessageCommentClickListener(val activity: MyMessageActivity):View.OnClickListener{
    /**
     * Opens the comment message list. The clicked view is not read.
     */
    override fun onClick(view: View) {
        activity.apply {
            startActivity(Intent(this, MessageCommentActivity::class.java))
        }
    }
}
