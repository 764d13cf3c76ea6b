/*
 * Reacts to a posted login result. When a LoginDataBean arrives, it stamps the bean with the typed
 * phone number and saves that number to shared preferences, then resets the app's user info from
 * the bean and leaves the screen; a null value does nothing.
 */
package app.register.listener

import android.widget.EditText
import androidx.lifecycle.Observer
import cn.melnoto.main.page.register.RegisterActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.util.putSpValue
import com.welvovel.base.util.removeSpValue

/**
 *
 * @desc : 登录监听类
 */
class LoginInfoObserver(private val activity: RegisterActivity): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val loginInfoBean = t as LoginDataBean?
        if (null != loginInfoBean) {
            // The phone is read from the input field and overwrites whatever the bean carried, so
            // the saved number is the one the user typed.
            loginInfoBean.phone = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_phone).text.toString()

            putSpValue(activity.mContext!!, "phone", loginInfoBean.phone)
            // The password is not kept; a copy an earlier version stored is removed.
            removeSpValue(context = activity.mContext!!, key = "password")

            AppConfig.reSetUserInfo(loginInfoBean)

            // isPlay decides between simply closing this screen and moving on to the main page.
            if (activity.isPlay) {
                activity.finish()
            } else {
                activity.skip2Main()
            }
        }
    }
}
