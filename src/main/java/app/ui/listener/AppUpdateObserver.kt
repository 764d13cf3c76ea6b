/*
 * Observes a status value and, when it is 1 and update data exists, decides which update prompt
 * MainActivity shows. If the update names another package that is already installed,
 * ToNewAppDialog is shown instead and nothing else runs; if that package is missing, upNewApp is
 * set and the update dialog may follow.
 */
package app.ui.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.AppUpdateDialog
import cn.melnoto.main.page.main.MainActivity
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.ToNewAppDialog
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.AppUpdateBean
import com.welvovel.base.util.SystemUtil

class AppUpdateObserver(private val viewModel: MainViewModel, private val activity: MainActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // A null or any number other than 1 ends the call with no effect, and a non-Int value
        // makes this cast throw.
        val number = t as Int?
        if (number != null) {
            if (number == 1) {
                if (viewModel.appUnDataBean.value != null) {
                    if (BaseApp.instance.packageName != viewModel.appUnDataBean.value?.app_package) {
                        if (SystemUtil.isInstallation(activity, viewModel.appUnDataBean.value?.app_package)) {
                            ToNewAppDialog(activity, activity.mViewModel.appUnDataBean.value).show()
                            return
                        }
                        activity.upNewApp = true
                    }
                    // is_dialog 0 suppresses the dialog; any other value shows AppUpdateDialog,
                    // also after upNewApp was set above.
                    if (viewModel.appUnDataBean.value!!.is_dialog != 0) {
                        val bean: AppUpdateBean = viewModel.appUnDataBean.value!!
                        AppUpdateDialog(activity, bean).show()
                    }
                }
            }
        }
    }
}
