/*
 * Sends a logged-in user to their own home page by user id, and anyone else to the login screen.
 */
package app.setting.listener

import android.view.View
import cn.melnoto.main.page.login.LoginActivity
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import cn.melnoto.main.page.setting.SettingActivity
import com.welvovel.base.AppConfig

class UserCenterClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // AppConfig.userInfo must be set whenever isLogin is true, because the id is read with !!.
        if (AppConfig.isLogin()) UserHomeActivity.start(
            activity,
            AppConfig.userInfo!!.user_id
        ) else LoginActivity.start(activity)

    }
}
