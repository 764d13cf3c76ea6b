/*
 * Opens MessageUpActivity for the user id held in AppConfig.userInfo.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageUpActivity
import cn.melnoto.main.page.main.user.message.MyMessageActivity
import com.welvovel.base.AppConfig

/*
 * 描述   : 打开当前用户的 MessageUpActivity
 */
class MyMessageUpClickListener(private val activity: MyMessageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // AppConfig.userInfo must be set before this click, or the !! throws.
        MessageUpActivity.start(activity,AppConfig.userInfo!!.user_id)
    }

}
