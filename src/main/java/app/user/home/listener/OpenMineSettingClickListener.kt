/*
 * Opens UserInfoSettingActivity only when the shown user is the logged-in user, by comparing the
 * stored user_id with the view model's. It expects stored user info to exist, since !! throws when
 * there is none.
 */
package app.user.home.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingActivity
import com.welvovel.base.AppConfig

class OpenMineSettingClickListener(private val activity: UserHomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (AppConfig.getUserInfo()!!.user_id == activity.mViewModel.user_id) {
            activity.startActivity(Intent(activity, UserInfoSettingActivity::class.java))
        }
    }
}
