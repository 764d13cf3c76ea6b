/*
 * Shows another user's profile and follows or unfollows them; user_id must be set before any call,
 * since every request sends it. Each follow change asks the server, shows its message through
 * toastStr and then reloads the profile into loginDataBean, so the screen shows the new follow
 * state. submitting is raised for the request and cleared on both paths.
 */
package cn.melnoto.main.page.main.user.user_home

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.ui.BaseViewModel

class UserHomeViewModel : BaseViewModel() {
    var user_id: Int = 0

    var loginDataBean = MutableLiveData<LoginDataBean>()

    fun addFollow() {
        launch(
            {
                submitting.value = true
                val addFollow =
                    RetrofitClient.apiService().addFollow(AppConfig.token, user_id)
                toastStr.value = addFollow.msg
                getUserProfile()
                submitting.value = false
            },
            {
                // Second block passed to launch; it clears submitting so the flag does not stay
                // set if the first block stops before its own reset.
                submitting.value = false
            })
    }

    fun delFollow() {
        launch(
            {
                submitting.value = true
                val delFollow =
                    RetrofitClient.apiService().delFollow(AppConfig.token, user_id)
                toastStr.value = delFollow.msg
                getUserProfile()
                submitting.value = false
            },
            {
                submitting.value = false
            })
    }

    fun getUserProfile() {
        launch({
            // The !! is only reached when isLogin() is true, because && short-circuits. The
            // viewer's own profile uses the argument-free request, and anyone else's passes
            // user_id.
            loginDataBean.value = if (AppConfig.isLogin() && user_id == AppConfig.userInfo!!.user_id) {
                RetrofitClient.apiService().getUserPerson().apiData()
            } else {
                RetrofitClient.apiService().getUserPerson(user_id).apiData()
            }

        }, {})
    }
}
