/*
 * Accepts an exception from a coroutine caller and ignores it entirely.
 */
package cn.melnoto.main.page.main

import android.util.Base64
import cn.talroro.parser.OkHttpUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.HostBean
import com.welvovel.base.util.putSpValue
import com.wc.mycode.JniUtils
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Holds the view model only to post toasts and to trigger the next config request.
 */
class HostNetCallback(private val model: MainViewModel) : OkHttpUtils.MyNetCall {
    override fun failed(call: Call, e: IOException) {
        e.printStackTrace();
        model.toastStr.postValue("网络错误2，请检查网络后重新打开APP")
    }

    /**
     * The decrypt step comes before any store, so a bad body, bad JSON or failed decryption leaves
     * every saved value unchanged.
     */
    override fun success(call: Call, response: Response) {
        try {
            val hostBean =
                GsonUtils.fromJson<HostBean>(response.body!!.string(), HostBean::class.java)
            // The domain arrives Base64-encoded and RSA-encrypted
            val baseUrl = JniUtils.decodeByRSAPrivateKey(
                BaseApp.getInstance(),
                Base64.decode(hostBean.domain, Base64.DEFAULT)
            ).decodeToString()
            putSpValue(BaseApp.getInstance(), "base_url", baseUrl)
            AppConfig.BASE_URL = baseUrl;
            putSpValue(BaseApp.getInstance(), "base_token", hostBean.auth)
            putSpValue(BaseApp.getInstance(), "jx", hostBean.jx)
            AppConfig.TOKEN_JQ = hostBean.auth
            // Called only after BASE_URL and TOKEN_JQ hold the new values.
            model.getAppConfig()
        } catch (e: Exception) {
            e.printStackTrace();
            model.toastStr.postValue("网络错误1，请检查网络后重新打开APP，APP已自动退出")
        }
    }
}
