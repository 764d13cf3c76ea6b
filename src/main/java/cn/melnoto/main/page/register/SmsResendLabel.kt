/*
 * Zero-argument callback that resets the send-SMS label, found by view id, to the resend text.
 */
package cn.melnoto.main.page.register

import android.widget.TextView

import cn.melnoto.main.R

class SmsResendLabel(private val activity: RegisterActivity) : () -> Unit {
    override fun invoke() {
        activity.findViewById<TextView>(R.id.send_sms_r).text = "重新发送"
    }
}
