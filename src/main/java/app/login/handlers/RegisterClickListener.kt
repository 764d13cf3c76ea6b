/*
 * Switches the login screen into registration mode on click. isLogin false and type 0 steer
 * SubmitClickListener to call register, and the title, button text and view visibility are set for
 * sign-up. The sms value passed at construction decides whether the verification-code row is
 * shown.
 */
package app.login.handlers

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity

/**
 * 注册点击事件
 */
class RegisterClickListener(private val activity: LoginActivity, private var sms: Int?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.isLogin = false
        // type 0 is the only value for which SubmitClickListener calls register; any other value
        // goes to findPass.
        activity.type = 0
        activity.findViewById<TextView>(R.id.tv_login_tittle).text = "注册"
        activity.findViewById<TextView>(R.id.login).text = "注册"
        // As in recovery mode, the code row hides only when sms equals 0; null or any other value
        // shows it.
        if (null == sms || sms != 0) {
            activity.findViewById<LinearLayout>(R.id.ll_yzm).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.view_code_login).visibility = View.VISIBLE
        } else {
            activity.findViewById<LinearLayout>(R.id.ll_yzm).visibility = View.GONE
            activity.findViewById<View>(R.id.view_code_login).visibility = View.GONE
        }
        activity.findViewById<RelativeLayout>(R.id.rl_register).visibility = View.GONE
        activity.findViewById<TextView>(R.id.send_sms).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.iv_phone).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.iv_pwd).visibility = View.GONE
        activity.findViewById<TextView>(R.id.to_setting).visibility = View.GONE
    }
}
