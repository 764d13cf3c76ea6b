/*
 * Takes a successful login result and stores the typed phone number on the LoginDataBean and in
 * shared preferences. It then hands the bean to AppConfig and either finishes the activity or
 * calls skip2Main.
 */
package app.login.handlers

import androidx.lifecycle.Observer
import android.widget.EditText
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.util.putSpValue
import com.welvovel.base.util.removeSpValue

/**
 * 登录成功观察者
 */
class LoginDataObserver(private val activity: LoginActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        // A null emission is ignored; a value that is not a LoginDataBean fails the cast with
        // ClassCastException.
        val t = o as LoginDataBean?
        if (null != t) {
            t.phone = activity.findViewById<EditText>(R.id.et_phone).text.toString()
            // Both preference calls use mContext!!, which throws when the context is null.
            putSpValue(activity.mContext!!, "phone", t.phone)
            // The password is not kept; a copy an earlier version stored is removed.
            removeSpValue(context = activity.mContext!!, key = "password")
            AppConfig.reSetUserInfo(t)
            // isPlay chooses between only closing the screen and calling skip2Main.
            if (activity.isPlay) {
                activity.finish()
            } else {
                activity.skip2Main()
            }
        }
    }
}
