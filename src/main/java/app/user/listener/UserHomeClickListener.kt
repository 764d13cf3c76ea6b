/*
 * Opens the current user's home page by user_id when logged in, and otherwise starts
 * LoginActivity, so user_id is read only for logged-in users.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.login.LoginActivity
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import com.welvovel.base.AppConfig

class UserHomeClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (AppConfig.isLogin()) {
            UserHomeActivity.start(fragment.mContext,AppConfig.userInfo!!.user_id)
        } else {
            LoginActivity.start(fragment.mContext)
        }
    }
}
