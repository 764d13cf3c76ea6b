/*
 * Opens the privacy policy page packaged in the app's assets in ExemptionActivity.
 */
package app.setting.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.ExemptionActivity
import cn.melnoto.main.page.setting.SettingActivity

// 隐私政策入口
class PrivacyPolicyAssetClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Unlike the disclaimer and user pact entries, no title extra is put here, only the asset
        // URL.
        val intent = Intent(activity, ExemptionActivity::class.java)

            //隐私政策
            intent.putExtra("url", "file:///android_asset/html/privacy_agreement.html")
            activity.startActivity(intent)
    }
}
