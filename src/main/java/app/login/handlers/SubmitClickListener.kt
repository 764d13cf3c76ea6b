/*
 * Validates the form and dispatches the submit according to the mode the other listeners set. With
 * isLogin true it calls login; otherwise it calls register when type is 0 and findPass for any
 * other type. Checks run in order and stop at the first failure with a toast, so invalid input
 * never reaches the view model.
 */
package app.login.handlers

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.BaseApp
import com.welvovel.base.util.ToastUtil

/**
 * 确认点击事件（登录、注册、找回密码等）
 */
class SubmitClickListener(private val activity: LoginActivity, private var sms: Int?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.isLogin) {
            val phone: String =
                activity.findViewById<EditText>(R.id.et_phone).text.toString()
            val password: String = activity.findViewById<EditText>(R.id.et_password).text.toString()
            // The phone must be exactly 11 characters, so a 10-character entry is rejected; the
            // characters are not checked to be digits.
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                ToastUtil.show("请输入正确的手机号")
                return
            }
            // Lengths 6 through 18 pass; for example, 5 or 19 characters are rejected.
            if (TextUtils.isEmpty(password) || (password.length < 6 || password.length > 18)) {
                ToastUtil.show("请输入正确密码")
                return
            }
            activity.mViewModel.login(phone, password, BaseApp.uniCode)
        } else {
            val phone = activity.findViewById<EditText>(R.id.et_phone).text.toString()
            val password = activity.findViewById<EditText>(R.id.et_password).text.toString()
            val code = activity.findViewById<EditText>(R.id.et_code).text.toString()
            if (TextUtils.isEmpty(phone) || phone.length != 11) {
                ToastUtil.show("请输入正确的手机号")
                return
            }
            // The code is required unless sms is exactly 0; when it is not required, an empty code
            // string is still passed on.
            if (null == sms || sms != 0) {
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码")
                    return
                }
            }
            if (TextUtils.isEmpty(password) || (password.length < 6 || password.length > 18)) {
                ToastUtil.show("请输入6到18位的密码")
                return
            }
            // Any type other than 0, not only 1, is sent to findPass.
            if (activity.type == 0) {
                activity.mViewModel.register(phone, password, code)
            } else {
                activity.mViewModel.findPass(phone, password, code)
            }
        }
    }
}
