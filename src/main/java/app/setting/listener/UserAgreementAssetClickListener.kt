/*
 * Opens the user agreement page packaged in the app's assets in ExemptionActivity. Only the url
 * extra is set, so no stringTitle reaches that screen.
 */
package app.setting.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.ExemptionActivity
import cn.melnoto.main.page.setting.SettingActivity

// 用户协议入口
class UserAgreementAssetClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val intent = Intent(activity, ExemptionActivity::class.java)
        //用户协议
        intent.putExtra("url", "file:///android_asset/html/user_agreement.html")
        activity.startActivity(intent)
    }
}
