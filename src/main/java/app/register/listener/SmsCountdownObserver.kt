/*
 * Handles the send-SMS reply. On code 1 it starts a countdown through the activity, passing 60 and
 * the activity's lifecycle scope, and keeps the returned job. The reply's message is toasted
 * whatever the code, and a null reply does nothing.
 */
package app.register.listener

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.melnoto.main.page.register.RegisterActivity
import cn.melnoto.main.page.register.SmsCountdownNoOp
import cn.melnoto.main.page.register.SmsCountdownTextUpdate
import cn.melnoto.main.page.register.SmsResendLabel
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.util.ToastUtil

/**
 *
 * @desc : 短信倒计时监听类
 */
class SmsCountdownObserver(private val activity: RegisterActivity): Observer<Any?> {

    // 发送验证码
    override fun onChanged(t: Any?) {
        val smsBean = t as SmsBean?
        if (null != smsBean) {
            if (smsBean.code == 1) {
                // Assigning countDownJob replaces any job held there before; lifecycleScope is
                // cancelled when the activity is destroyed.
                activity.countDownJob = activity.countDownCoroutines (
                    60,
                    activity.lifecycleScope,
                    SmsCountdownTextUpdate(activity),
                    SmsCountdownNoOp(),
                    SmsResendLabel(activity)
                )
            }
            ToastUtil.show(smsBean.msg)
        }
    }
}
