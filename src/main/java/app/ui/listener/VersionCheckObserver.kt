/*
 * Observes a boolean flag. When it is true, no update data has arrived yet and mRunnable is still
 * null, it requests the version check with "v" plus this app's version name, then starts the ad
 * setup.
 */
package app.ui.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.MainActivity
import cn.melnoto.main.page.main.MainViewModel
import com.blankj.utilcode.util.AppUtils

class VersionCheckObserver(private val viewModel: MainViewModel, private val activity: MainActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val const = t as Boolean
        if (const) {
            if (viewModel.appUnDataBean.value == null) {
                if (activity.mRunnable == null) {
                    activity.mViewModel.getVersion("v" + AppUtils.getAppVersionName(), "1", 1)
                    activity.initAd()
                }
            }
        }
    }
}
