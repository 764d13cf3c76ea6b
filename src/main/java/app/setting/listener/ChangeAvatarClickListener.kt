/*
 * Opens ChangeAvatarActivity from the settings screen when the avatar entry is clicked, passing no
 * extras.
 */
package app.setting.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.setting.SettingActivity
import cn.melnoto.main.page.setting.change.ChangeAvatarActivity

class ChangeAvatarClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, ChangeAvatarActivity::class.java))

    }
}
