/*
 * Sends SMS codes, registers accounts and resets passwords through the Retrofit API service,
 * storing each result in its own LiveData for observers. Each call goes through the base class's
 * launch, whose second lambda receives the failure and shows it as a toast, so values are set only
 * on success.
 */
package cn.melnoto.main.page.register

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.util.ToastUtil

class RegisterViewModel : BaseViewModel() {
    var smsBean: MutableLiveData<SmsBean> = MutableLiveData()
    var loginDataBean: MutableLiveData<LoginDataBean> = MutableLiveData()
    /**
     * Reset results share the SmsBean type with sendSms but get a separate LiveData, so observers
     * of one don't fire on the other's response.
     */
    var findPassBean: MutableLiveData<SmsBean> = MutableLiveData()

    /**
     * 验证码
     */
    fun sendSms(userPhone: String) {
        // Failures show a toast, and smsBean keeps its last value.
        launch({
            smsBean.value = RetrofitClient.apiService().sendSms(userPhone)
        }, {
            ToastUtil.show(it.message ?: it.toString())
        })
    }

    /**
     * 注册
     */
    fun register(userPhone: String, userPwd: String, code: String) {
        launch({
            // Only this call passes its response through apiData() before storing it; sendSms and
            // findPass store the returned SmsBean directly.
            loginDataBean.value = RetrofitClient.apiService().getRegister(userPhone, userPwd, code).apiData()
        }, {
            ToastUtil.show(it.message ?: it.toString())
        })

    }

    /**
     * 找回密码
     */
    fun findPass(userPhone: String, userPwd: String, code: String) {
        launch({
            findPassBean.value =
                RetrofitClient.apiService().findPass(userPhone, userPwd, code)
        }, {
            // A Throwable with no message falls back to toString(), which gives at least its class
            // name, so the toast is not blank.
            ToastUtil.show(it.message ?: it.toString())
        })

    }
}
