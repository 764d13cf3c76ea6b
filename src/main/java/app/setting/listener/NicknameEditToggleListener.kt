/*
 * Toggles the nickname edit panel between shown and hidden on each click and empties the name
 * field either way, so reopening the panel starts blank.
 */
package app.setting.listener

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import cn.melnoto.main.R
import cn.melnoto.main.page.setting.SettingActivity

class NicknameEditToggleListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            findViewById<LinearLayout>(R.id.ll_ChangeNickname).visibility =
                if (findViewById<LinearLayout>(R.id.ll_ChangeNickname).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            findViewById<EditText>(R.id.et_name).setText("")}

    }
}
