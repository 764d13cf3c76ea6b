/*
 * Applies the "男" choice from the sex dialog. It shows the value in the settings screen's tv_sex,
 * writes it into the view model's profile bean, then closes the dialog. The bean must already be
 * loaded; SexDialogClickListener opens the dialog only when it is.
 */
package app.user.home.listener

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingActivity
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingViewModel

class SelectManClickListener(
    private val activity: UserInfoSettingActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.findViewById<TextView>(R.id.tv_sex).text = "男"
        activity.mViewModel.mUserProfileBean.value!!.user_sex = "男"
        dialog.dismiss()
    }
}
