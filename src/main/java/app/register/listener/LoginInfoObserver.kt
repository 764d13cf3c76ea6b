package app.register.listener

import android.widget.EditText
import androidx.lifecycle.Observer
import cn.melnoto.main.page.register.RegisterActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.util.putSpValue

/**
 *
 * @desc : 登录监听类
 */
class LoginInfoObserver(private val activity: RegisterActivity): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val loginInfoBean = t as LoginDataBean?
        if (null != loginInfoBean) {
            loginInfoBean.phone = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_phone).text.toString()
            loginInfoBean.password = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_password).text.toString()

            putSpValue(activity.mContext!!, "phone", loginInfoBean.phone)
            putSpValue(activity.mContext!!, "password", loginInfoBean.password)

            AppConfig.reSetUserInfo(loginInfoBean)

            if (activity.isPlay) {
                activity.finish()
            } else {
                activity.skip2Main()
            }
        }
    }
}
