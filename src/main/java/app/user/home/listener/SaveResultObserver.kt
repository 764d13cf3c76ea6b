/*
 * On a save response with code 1, shows the returned message and leaves the screen through
 * onBackPressed; any other code is ignored here.
 */
package app.user.home.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.user_home.UserInfoSettingActivity
import com.welvovel.base.bean.ApiResult

/**
 * 保存结果监听器
 */
class SaveResultObserver(private val activity: UserInfoSettingActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        (t as ApiResult<*>).let {
            if (it.code == 1) {
                activity.toast(it.msg)
                activity.onBackPressed()
            }
        }
    }
}
