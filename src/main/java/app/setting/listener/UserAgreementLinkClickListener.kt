/*
 * Opens the user pact page in ExemptionActivity with a title extra and a URL extra.
 */
package app.setting.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.ExemptionActivity
import cn.melnoto.main.page.setting.SettingActivity

// 用户公约
class UserAgreementLinkClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, ExemptionActivity::class.java)
        intent.putExtra("stringTitle", "用户公约")
        // Without a loaded spjjBean the built-in default address is used, and otherwise its yhgy
        // field supplies the URL, as in the disclaimer entry.
        if (activity.spjjBean == null) {
            intent.putExtra("url", "https://host.example/urls/app/yhgy.html")
        } else {
            intent.putExtra("url", activity.spjjBean!!.yhgy)
        }
        activity.startActivity(intent)
    }
}
