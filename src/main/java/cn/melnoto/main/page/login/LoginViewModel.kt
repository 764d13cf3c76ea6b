/*
 * Sends phone-based account requests (login, registration, password reset and SMS code) through
 * RetrofitClient's API service, each inside BaseViewModel's launch with a success block and an
 * error block. Views observe the four LiveData fields for results. Nothing here enforces a call
 * order, such as requesting an SMS code before register or findPass.
 */
package cn.melnoto.main.page.login

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.util.ToastUtil

/**
 * Each request writes its result to its own LiveData. Failures never reach observers; only a toast
 * shows them.
 */
class LoginViewModel: BaseViewModel() {
    /**
     * Declared var, so replacing an instance would leave views observing the old one; update
     * results through value instead.
     */
    var loginDataBean= MutableLiveData<LoginDataBean>()
    var registerDataBean= MutableLiveData<LoginDataBean>()
    var smsBean= MutableLiveData<SmsBean>()
    /**
     * Holds the password-reset result, typed as SmsBean like the SMS response.
     */
    var findPassBean= MutableLiveData<SmsBean>()

    fun findPass(user_phone: String,user_pwd:String,code:String){
        launch({
            // Stores the raw response without apiData(), unlike login and register. Setting value
            // requires this block to run on the main thread.
            findPassBean.value = RetrofitClient.apiService().findPass(user_phone,user_pwd,code)
        },{
            ToastUtil.show(it.message ?: it.toString())
        })
    }

    fun login(user_phone: String,user_pwd:String,uni_code:String){
        launch({
            // apiData() unwraps the response before it is stored, the same way as in register.
            loginDataBean.value = RetrofitClient.apiService().getLogin(user_phone,user_pwd,uni_code).apiData()
        },{
            ToastUtil.show(it.message ?: it.toString())
        })

    }
    fun register(user_phone: String,user_pwd:String,code:String){
        launch({
            registerDataBean.value = RetrofitClient.apiService().getRegister(user_phone,user_pwd,code).apiData()
        },{
            ToastUtil.show(it.message ?: it.toString())
        })

    }


    fun sendSms(user_phone: String){
        // Failures show a toast, and smsBean keeps its previous value.
        launch({
            smsBean.value = RetrofitClient.apiService().sendSms(user_phone)
        },{
            ToastUtil.show(it.message ?: it.toString())
        })
    }




}
