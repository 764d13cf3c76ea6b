/*
 * Reacts to an SmsBean result by toasting its message and, only when code is 1, returning the
 * screen to login mode. isLogin becomes true, both title and button read login again, and the
 * register link and field icons reappear while the code row and send-code button hide. Any other
 * code leaves the current mode and views unchanged.
 */
package app.login.handlers

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.util.ToastUtil
import android.view.View

/**
 * 登录界面重置观察者（登录，注册，忘记密码，短信等）
 */
class LoginViewResetObserver(private val activity: LoginActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val t = o as SmsBean?
        if (null != t) {
            ToastUtil.show(t.msg)
            if (t.code == 1) {
                // With isLogin true, SubmitClickListener takes its login branch again; type keeps
                // whatever value it had.
                activity.isLogin = true
                activity.findViewById<TextView>(R.id.tv_login_tittle).text = "登录"
                activity.findViewById<TextView>(R.id.login).text = "登录"
                activity.findViewById<RelativeLayout>(R.id.rl_register).visibility = View.VISIBLE
                activity.findViewById<LinearLayout>(R.id.ll_yzm).visibility = View.GONE
                activity.findViewById<View>(R.id.view_code_login).visibility = View.GONE
                activity.findViewById<TextView>(R.id.send_sms).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.iv_phone).visibility = View.VISIBLE
                // to_setting, which both mode-switching listeners hide, is not made visible again
                // here.
                activity.findViewById<ImageView>(R.id.iv_pwd).visibility = View.VISIBLE
            }
        }
    }
}
