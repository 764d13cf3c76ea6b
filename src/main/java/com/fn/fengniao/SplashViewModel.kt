/*
 * Splash-screen view model with two remote steps. getHost fetches a host record, decrypts its
 * domain, stores it and the auth values in preferences and AppConfig, then posts isHost.
 * getAppConfig loads the app config, persists it as JSON, starts the ad SDK and publishes it via
 * initResult. Every failure posts a toast and sets toMain.
 */
package com.fn.fengniao

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import cn.talroro.parser.OkHttpUtils
import com.blankj.utilcode.util.GsonUtils
import com.cat.sdk.SadManager
import com.google.gson.Gson
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.AppConfigBean
import com.welvovel.base.bean.HostBean
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.util.putSpValue
import com.wc.mycode.JniUtils
import java.io.IOException
import okhttp3.Call
import okhttp3.Response

class SplashViewModel : BaseViewModel() {
    val initResult = MutableLiveData<AppConfigBean>()
    val isHost = MutableLiveData<Boolean>()
    /**
     * The bean is saved, made global and used to init the ad SDK before observers of initResult
     * see it, so they can rely on AppConfig.configInfo.
     */
    fun getAppConfig(data: String) {
        launch2({
            val bean = RetrofitClient.apiService().getAppConfig(data).apiData()
            putSpValue(BaseApp.instance, "AppConfig", Gson().toJson(bean))
            AppConfig.configInfo = bean
            SadManager.getInstance().initAd(BaseApp.instance, bean.adk_appid)
            initResult.value = bean
            AppConfig.inHost = true
        }, {
            toastStr.postValue( "网络错误3，请检查网络后重新打开APP")
            toMain.value = true
        })

    }

    /**
     * Set on every failure path in both requests so the UI can leave the splash screen.
     */
    val toMain = MutableLiveData<Boolean>()
    fun getHost() {
        launch2({
            // launch2 only starts the asynchronous request; network and parsing outcomes come
            // through the callbacks below, which use postValue, so they may run off the main
            // thread.
            OkHttpUtils.getInstance().getDataAsynFromNet("https://config.example/rsa/yx_auth.json",
                    object : OkHttpUtils.MyNetCall {
                        override fun failed(call: Call, e: IOException) {
                            toastStr.postValue( "网络错误2，请检查网络后重新打开APP")
                            toMain.postValue(true)
                        }

                        override fun success(call: Call, response: Response) {
                            try {
                                // A null body throws here and is handled by the catch below like
                                // any parse failure.
                                val requestBody = response.body!!
                                val rsaBase = GsonUtils.fromJson(requestBody.string(), HostBean::class.java)
                                // The domain is Base64-encoded and RSA-encrypted; decrypt it natively
                                val url = Base64.decode(rsaBase.domain, Base64.DEFAULT)
                                // Decrypted bytes are read as UTF-8 by decodeToString before being
                                // stored.
                                val host = JniUtils.decodeByRSAPrivateKey(BaseApp.instance, url)
                                putSpValue(BaseApp.instance, "base_url", host.decodeToString())
                                AppConfig.BASE_URL = host.decodeToString()
                                putSpValue(BaseApp.instance, "base_token", rsaBase.auth)
                                // jx is only persisted, while auth also goes into
                                // AppConfig.TOKEN_JQ.
                                putSpValue(BaseApp.instance, "jx", rsaBase.jx)
                                AppConfig.TOKEN_JQ = rsaBase.auth
                                // Posted only after all values are stored.
                                isHost.postValue(true)
                            } catch (e: Exception) {
                                toastStr.postValue( "网络错误1，请检查网络后重新打开APP，APP已自动退出")
                                toMain.postValue(true)

                            }

                        }
                    })
        }, {
            toMain.value = true
        })

    }
}
