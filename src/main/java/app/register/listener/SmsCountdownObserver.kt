package app.register.listener

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.melnoto.main.page.register.RegisterActivity
import cn.melnoto.main.page.register.SmsCountdownError
import cn.melnoto.main.page.register.SmsCountdownFinish
import cn.melnoto.main.page.register.SmsCountdownTick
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
                activity.countDownJob = activity.countDownCoroutines (
                    60,
                    activity.lifecycleScope,
                    SmsCountdownTick(activity),
                    SmsCountdownFinish,
                    SmsCountdownError(activity)
                )
            }
            ToastUtil.show(smsBean.msg)
        }
    }
}
