/*
 * On a tap, asks the view model to send a verification SMS, after checking that the phone field
 * holds exactly 11 characters.
 */
package app.register.listener

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.melnoto.main.page.register.RegisterActivity
import com.welvovel.base.util.ToastUtil

/**
 *
 * @desc : 获取验证码点击事件类
 */
class SendSmsClickListener(private val activity: RegisterActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val phone = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_phone).text.toString()
        if (TextUtils.isEmpty(phone) || phone.length != 11) {
            ToastUtil.show("请输入正确的手机号")
            return
        }
        val tvCodeR = activity.findViewById<TextView>(cn.melnoto.main.R.id.send_sms_r)
        // The request goes out only while the label shows one of these two texts; a tap while it
        // shows any other text does nothing.
        if ("获取验证码" == tvCodeR.text || "重新发送" == tvCodeR.text) {
            activity.mViewModel.sendSms(phone)
        }
    }

}
