/*
 * Opens the disclaimer page in ExemptionActivity with a title extra and a URL extra.
 */
package app.setting.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.ExemptionActivity
import cn.melnoto.main.page.setting.SettingActivity

// 免责声明
class DisclaimerClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, ExemptionActivity::class.java)
        intent.putExtra("stringTitle", "免责声明")
        // When spjjBean has not been loaded, the built-in default address is used, and otherwise
        // its mzsm field supplies the page URL.
        if (activity.spjjBean == null) {
            intent.putExtra("url", "https://host.example/urls/app/mzsm.html")
        } else {
            intent.putExtra("url", activity.spjjBean!!.mzsm)
        }
        activity.startActivity(intent)
    }
}
