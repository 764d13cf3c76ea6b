/*
 * Handles a send-code result. On code 1 it starts a 60-second countdown on the activity's
 * lifecycle scope, showing the remaining seconds on the send button and then restoring the resend
 * label and selecting the button. The message is toasted in every case.
 */
package app.login.handlers

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.util.ToastUtil

/**
 * 验证码激活倒计时观察者
 */
class SmsCountdownObserver(private val activity: LoginActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val t = o as SmsBean?
        if (null != t) {
            // The Job is stored in countDownJob so the activity can reach it; a code other than 1
            // starts no countdown.
            if (t.code == 1) activity.countDownJob = activity.countDownCoroutines(60,
                activity.lifecycleScope,
                { second ->
                    activity.findViewById<TextView>(R.id.send_sms).text = "${second}s"
                },
                {},
                {
                    activity.findViewById<TextView>(R.id.send_sms).text = "重新发送"
                    activity.findViewById<TextView>(R.id.send_sms).isSelected = true
                })
            ToastUtil.show(t.msg)
        }
    }
}
