package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFansActivity
import cn.melnoto.main.page.main.user.message.MyMessageActivity
import com.welvovel.base.AppConfig

/**
 * 粉丝
 */
class MyMessageFansClickListener(val activity: MyMessageActivity):View.OnClickListener{
    /**
     * Opens the fan list. The clicked view is not read, so any view can share this listener.
     */
    override fun onClick(view: View) {
        MessageFansActivity.start(activity, AppConfig.userInfo!!.user_id)
    }
}
