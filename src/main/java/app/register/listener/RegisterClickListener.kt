/*
 * Checks the register form on each tap and passes it to the view model. The first failing check
 * shows a toast and returns, so only a valid form reaches register or findPass.
 */
package app.register.listener

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import cn.melnoto.main.page.register.RegisterActivity
import com.welvovel.base.util.ToastUtil

/**
 *
 * @desc : 注册点击事件
 */
class RegisterClickListener(private val activity: RegisterActivity, private val type: Int?): View.OnClickListener {

    override fun onClick(v: View?) {
        val phone = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_phone).text.toString()
        val password = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_password).text.toString()
        val code = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_code_r).text.toString()

        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtil.show("请输入正确的手机号")
            return
        }

        // The code is required unless the constructor's type is exactly 0; a null type still
        // requires it.
        if (type == null || type != 0) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("请输入验证码")
                return
            }
        }

        // Lengths 6 to 18 pass, so 5 or 19 characters are rejected.
        if (TextUtils.isEmpty(password) || password.length < 6 || password.length > 18) {
            ToastUtil.show("请输入6到18位的密码")
            return
        }

        // This uses activity.type, a separate value from the constructor's type: 0 registers, and
        // any other value calls findPass.
        if (activity.type == 0) {
            activity.mViewModel.register(phone, password, code)
        } else {
            activity.mViewModel.findPass(phone, password, code)
        }
    }

}
