/*
 * Opens a bottom dialog for choosing sex on the info settings screen. Its man and woman options
 * update both the view and the profile bean, and its quit option closes the dialog.
 */
package app.user.home.listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingActivity
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingViewModel

class SexDialogClickListener(
    private val activity: UserInfoSettingActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // With no loaded profile bean no dialog opens, so the selection listeners' !! on that bean
        // cannot throw.
        if (activity.mViewModel.mUserProfileBean.value != null) {
            val dialog = AlertDialog.Builder(activity, R.style.DefaultDialogStyle).create()
            activity.popFromBottom(dialog)
            val view = View.inflate(activity.mContext, R.layout.dialog_sex, null)
            view.findViewById<View>(R.id.tv_sel_man).setOnClickListener(SelectManClickListener(activity, dialog))
            view.findViewById<View>(R.id.tv_sel_woman).setOnClickListener(SelectWomanClickListener(activity, dialog))
            view.findViewById<View>(R.id.tv_quit).setOnClickListener(DismissDialogListener(dialog))
            dialog.setView(view)
            dialog.show()
        }
    }
}
