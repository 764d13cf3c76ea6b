/*
 * Handles the reply to an avatar change by showing its message. When code is 1, it writes the
 * chosen URL into the cached user info, saves that info again and leaves the screen.
 */
package app.avatar.change

import androidx.lifecycle.Observer
import cn.melnoto.main.page.setting.change.ChangeAvatarActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.util.ToastUtil

class AvatarUpdateObserver(private val activity: ChangeAvatarActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        with(activity) {
            val updateBean = it as SmsBean?
            updateBean?.let {
                ToastUtil.show(updateBean.msg)
                // Any other code only shows the message and keeps the screen open.
                if (updateBean.code == 1) {
                    AppConfig.userInfo?.user_portrait = user_avatar

                    val userInfo = AppConfig.userInfo!!
                    AppConfig.reSetUserInfo(userInfo)

                    onBackPressed()
                }
            }
        }
    }
}
