/*
 * Tick callback that writes the remaining seconds into the send-SMS label; for example, 5 becomes
 * "5s后重发".
 */
package cn.melnoto.main.page.register

import android.widget.TextView

import cn.melnoto.main.R

class SmsCountdownTextUpdate(private val activity: RegisterActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.findViewById<TextView>(R.id.send_sms_r).text = "${it}s后重发"
    }
}
