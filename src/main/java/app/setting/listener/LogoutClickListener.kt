/*
 * Asks for logout confirmation in a ComfirmDialogFragment and hands its button clicks to
 * LogoutChildClickListener.
 */
package app.setting.listener

import android.view.View
import cn.melnoto.main.page.setting.LogoutChildClickListener
import cn.melnoto.main.page.setting.SettingActivity
import com.welvovel.base.ui.ComfirmDialogFragment

class LogoutClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            val fragment = ComfirmDialogFragment("确定", "取消", "确定退出登录吗？")
            // A new fragment is built on every click, so isAdded is false here and the dialog is
            // shown each time.
            if (!fragment.isAdded) {
                fragment.show(supportFragmentManager, "ComfirmDialogFragment")
            }
            fragment.setOnChildClickListener(LogoutChildClickListener(this, fragment))}

    }
}
