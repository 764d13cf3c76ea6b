package app.login.handlers

import androidx.lifecycle.Observer
import android.widget.EditText
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.util.putSpValue

/**
 * 登录数据缓存观察者
 */
class LoginDataCacheObserver(private val activity: LoginActivity) : Observer<Any> {
    override fun onChanged(o: Any?) {
        val t = o as LoginDataBean?
        if (null != t) {
            t.phone = activity.findViewById<EditText>(R.id.et_phone).text.toString()
            t.password = activity.findViewById<EditText>(R.id.et_password).text.toString()
            putSpValue(activity.mContext!!, "phone", t.phone)
            putSpValue(activity.mContext!!, "password", t.password)
            AppConfig.reSetUserInfo(t)
            if (activity.isPlay) {
                activity.finish()
            } else {
                activity.skip2Main()
            }
        }
    }
}
