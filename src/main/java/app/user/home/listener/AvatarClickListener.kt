/*
 * Opens ChangeAvatarActivity for a result with request code 639, but only once the view model
 * holds a user profile; before the profile loads, clicks do nothing.
 */
package app.user.home.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingActivity
import cn.melnoto.main.page.setting.change.ChangeAvatarActivity

/**
 * 头像点击监听
 */
class AvatarClickListener(private val activity: UserInfoSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.mViewModel.mUserProfileBean.value != null) {
            activity.startActivityForResult(Intent(activity, ChangeAvatarActivity::class.java),
                639)
        }
    }
}
