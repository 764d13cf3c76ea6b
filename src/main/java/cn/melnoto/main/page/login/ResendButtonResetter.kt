/*
 * Callback for the end of a countdown. It restores the resend label on send_sms and selects it
 * only when the phone field holds exactly 11 characters.
 */
package cn.melnoto.main.page.login

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import cn.melnoto.main.R

/**
 * 倒计时结束后恢复发送按钮
 */
class ResendButtonResetter(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<TextView>(R.id.send_sms).apply {
            text = "重新发送"
            val phone = activity.findViewById<EditText>(R.id.et_phone).text.toString()
            // Uses the same phone-length rule as isSel, so an empty or partial number leaves the
            // button deselected.
            isSelected = !TextUtils.isEmpty(phone) && phone.length == 11
        }
    }
}
