/*
 * Copies a LoginDataBean into the profile form. The avatar is loaded into civ_user through
 * GlideUtil with the round avatar option, the nickname and signature go into editable fields, and
 * the sex goes into a text view.
 */
package app.user.home.listener

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingActivity
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.util.GlideUtil

/**
 * 用户信息更新监听器
 */
class UserInfoObserver(private val activity: UserInfoSettingActivity) : Observer<Any> {
    /**
     * The cast throws for null or for any non-LoginDataBean value; setText replaces whatever was
     * typed in the name and signature fields, so each new emission discards unsaved edits.
     */
    override fun onChanged(t: Any?) {
        (t as LoginDataBean).let { bean ->
            // 加载头像
            GlideUtil.loadImage(activity, bean.user_portrait, activity.findViewById<ImageView>(R.id.civ_user),
                GlideUtil.roundAvatarOption)
            // 设置昵称
            activity.findViewById<EditText>(R.id.et_name).setText(bean.user_nick_name)
            // 设置性别
            activity.findViewById<TextView>(R.id.tv_sex).text = bean.user_sex
            // 设置个性签名
            activity.findViewById<EditText>(R.id.et_info).setText(bean.user_sign)
        }
    }
}
