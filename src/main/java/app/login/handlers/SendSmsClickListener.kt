/*
 * Requests an SMS code for the typed phone number on click. It sends only after the number is
 * exactly 11 characters long and while the send button shows its initial or resend label.
 */
package app.login.handlers

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.util.ToastUtil

/**
 * 发送短信验证码按钮点击事件
 */
class SendSmsClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val phone: String = activity.findViewById<EditText>(R.id.et_phone).text.toString()
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtil.show("请输入正确的手机号")
            return
        }
        // During a countdown the button reads like "42s", which matches neither label, so repeated
        // taps send nothing.
        if ("获取验证码" == activity.findViewById<TextView>(R.id.send_sms).text || "重新发送" == activity.findViewById<TextView>(
                R.id.send_sms
            ).text
        ) {
            activity.mViewModel.sendSms(phone)
            // Cleared here; SmsCountdownObserver sets it true again when the countdown ends.
            activity.findViewById<TextView>(R.id.send_sms).isSelected = false
        }
    }
}
