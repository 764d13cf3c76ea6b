/*
 * Merges a fresh login data payload into the global user info, saves it with reSetUserInfo and
 * then redraws the fragment's user section.
 */
package app.user.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.UserFragment2
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LoginDataBean

class LoginDataObserver(private val fragment: UserFragment2) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        (it as LoginDataBean).apply {
            // AppConfig.userInfo must already be set, or this throws; every field is copied before
            // reSetUserInfo so the saved object already holds the new values.
            AppConfig.userInfo!!.user_sex = this.user_sex
            AppConfig.userInfo!!.point = this.point
            AppConfig.userInfo!!.message_num = this.message_num
            AppConfig.userInfo!!.up_num = this.up_num
            AppConfig.userInfo!!.follow = this.follow
            AppConfig.userInfo!!.fans = this.fans
            AppConfig.userInfo!!.user_nick_name = this.user_nick_name
            AppConfig.userInfo!!.user_portrait = this.user_portrait
            AppConfig.reSetUserInfo(AppConfig.userInfo!!)
            // Runs last so the fragment reads the updated info.
            fragment.refreshUserInfo()
        }
    }
}
