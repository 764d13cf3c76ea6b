/*
 * Handles the server reply to a nickname change by showing the reply message. On success it also
 * stores the new nickname and updates the screen.
 */
package app.setting.listener

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.setting.SettingActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.util.ToastUtil

class NicknameChangeObserver(private val activity: SettingActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        with(activity) {
            t?.run {
                // A null reply does nothing, and any non-null value is cast to SmsBean, which
                // throws for other types.
                t as SmsBean

                ToastUtil.show(t.msg)
                // On code 1 the saved nickname is read again from et_name rather than taken from
                // the reply.
                if (t.code == 1) {
                    //修改成功
                    val userInfo = AppConfig.userInfo
                    userInfo?.user_nick_name = findViewById<EditText>(R.id.et_name).text.toString()
                    AppConfig.reSetUserInfo(AppConfig.userInfo!!)
                    findViewById<LinearLayout>(R.id.ll_ChangeNickname).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_nickname).text =
                        findViewById<EditText>(R.id.et_name).text.toString()
                }
            }}

    }
}
