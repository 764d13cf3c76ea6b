package app.ui.message.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFansActivity
import cn.melnoto.main.page.main.user.message.MyMessageActivity

/**
 * 粉丝
 */
class MyMessageFansClickListener(val activity: MyMessageActivity):View.OnClickListener{
    /**
     * Opens the fan list. The clicked view is not read, so any view can share this listener.
     */
    override fun onClick(view: View) {
        activity.apply {
            startActivity(Intent(this, MessageFansActivity::class.java))
        }
    }
}
