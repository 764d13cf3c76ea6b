/*
 * Validates and saves the profile form. An avatar must already be uploaded and the nickname must
 * be non-empty; each failure shows a toast and stops. Otherwise the nickname and signature are
 * written into the profile bean in place, and editUserInFo is called.
 */
package app.user.home.listener

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingActivity

/**
 * 保存用户信息点击监听
 */
class SaveProfileClickListener(private val activity: UserInfoSettingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val desc = activity.findViewById<EditText>(R.id.et_info).text.toString()
        val username = activity.findViewById<EditText>(R.id.et_name).text.toString()
        
        // A null profile also counts as empty here, so the avatar toast appears.
        if (TextUtils.isEmpty(activity.mViewModel.mUserProfileBean.value?.user_portrait)) {
            activity.toast("请上传头像")
            return
        }
        
        if (TextUtils.isEmpty(username)) {
            activity.toast("请输入昵称")
            return
        }
        
        // The signature may be empty; only the nickname is required.
        activity.mViewModel.mUserProfileBean.value?.user_nick_name = username
        activity.mViewModel.mUserProfileBean.value?.user_sign = desc

        activity.mViewModel.editUserInFo()
    }
}
