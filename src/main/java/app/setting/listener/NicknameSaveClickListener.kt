/*
 * Sends the entered nickname to the settings view model's setNickname on click.
 */
package app.setting.listener

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.melnoto.main.R
import cn.melnoto.main.page.setting.SettingActivity
import com.welvovel.base.util.ToastUtil

class NicknameSaveClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // An empty field shows a prompt toast and returns without a request, while spaces alone
        // still count as text.
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.et_name).text.toString())) {
            ToastUtil.show("请输入要修改的昵称")
            return
        }
        activity.mViewModel.setNickname(activity.findViewById<EditText>(R.id.et_name).text.toString())

    }
}
