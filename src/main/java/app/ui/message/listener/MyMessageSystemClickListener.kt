package app.ui.message.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.message.MyMessageActivity
import cn.melnoto.main.page.main.user.message.SystemMessageActivity

/**
 * 系统通知
 */
class MyMessageSystemClickListener(val activity: MyMessageActivity):View.OnClickListener{
    /**
     * Opens the system notice list. The clicked view is not read.
     */
    override fun onClick(view: View) {
        activity.apply {
            startActivity(Intent(this, SystemMessageActivity::class.java))
        }
    }
}
