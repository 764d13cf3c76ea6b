/*
 * Starts a version check on click by passing the app's version name, prefixed with v, to the
 * settings view model's getVersion.
 */
package app.setting.listener

import android.view.View
import cn.melnoto.main.page.setting.SettingActivity
import cn.melnoto.main.page.setting.SettingViewModel
import com.blankj.utilcode.util.AppUtils

class VersionCheckClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            // For version name 1.2.0 the first argument is "v1.2.0", and the other two arguments
            // are fixed.
            mViewModel.getVersion(
                "v${AppUtils.getAppVersionName()}",
                "1",
                2
            )
        }

    }
}
