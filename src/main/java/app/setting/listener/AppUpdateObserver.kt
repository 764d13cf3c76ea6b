/*
 * A null version-check result posts an up-to-date toast, and any other value opens an update
 * dialog.
 */
package app.setting.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.AppUpdateDialog
import cn.melnoto.main.page.setting.SettingActivity
import cn.melnoto.main.page.setting.SettingViewModel

class AppUpdateObserver(private val activity: SettingActivity, private val viewModel: SettingViewModel) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        with(activity) {
            if (o == null) {
                mViewModel.toastStr.value = "已经是最新版本"
                return
            }
            val appUpdateDialog = AppUpdateDialog(
                activity,
                viewModel.appUnDataBean.value!!
            )
            appUpdateDialog.show()

        }

    }
}
