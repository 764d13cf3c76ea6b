/*
 * Each call with a remaining-seconds value writes that number, followed by a fixed suffix, into
 * the send_sms button text.
 */
package cn.melnoto.main.page.login

import android.widget.TextView

import cn.melnoto.main.R

/**
 * 倒计时每秒更新发送按钮的文字
 */
class CountdownTextUpdater(private val activity: LoginActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        activity.findViewById<TextView>(R.id.send_sms).text = "${value}s后重发"
    }
}
