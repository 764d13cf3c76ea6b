/*
 * Shows the message of each non-null SmsBean as a toast, and opens the login screen only when its
 * code is 1; a null value is ignored.
 */
package app.register.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.login.LoginActivity
import cn.melnoto.main.page.register.RegisterActivity
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.util.ToastUtil

/**
 *
 * @desc : 登录开启监听类
 */
class LoginStartObserver(private val activity: RegisterActivity): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val smsBean = t as SmsBean?
        if (null != smsBean) {
            ToastUtil.show(smsBean.msg)
            if (smsBean.code == 1) {
                LoginActivity.start(activity.mContext!!)
            }
        }
    }
}
