/*
 * OkHttp interceptor that rejects the call with an IOException when
 * BaseApp.instance.detectTheNetwork() is true, and otherwise adds mark-time, request token,
 * version and authorization headers. It matches Token2HeaderInterceptor except that X-YD-Req-Token
 * comes from RetrofitClient.getReqToken.
 */
package app.network

import android.content.pm.PackageManager
import com.blankj.utilcode.util.AppUtils
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.api.RetrofitClient
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 请求头拦截器，检测到 VPN 时拦截请求
 */
object VersionHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Runs first, so a blocked request skips the package lookup and is never forwarded.
        if (BaseApp.instance.detectTheNetwork()) {
            throw IOException("VPN detected, request blocked.")
        }
        // Falls back to 0 if the app's own package lookup fails.
        var versionCode = 0
        try {
            versionCode =
                BaseApp.instance.packageManager.getPackageInfo(BaseApp.instance.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val request: Request = chain.request()
        val token2 = RetrofitClient.getReqToken(request)
        val requestBuilder = request.newBuilder()
        // Headers are appended to a copy of the request; a null configInfo sends mark-time as the
        // string "null".
        return chain.proceed(
            requestBuilder.addHeader("mark-time", AppConfig.configInfo?.mark_time.toString())
                .addHeader("X-YD-Req-Token", token2)
                .addHeader("fn-api-version",AppUtils.getAppVersionName())
                .addHeader("versionCode",versionCode.toString())
                .addHeader("authorization",AppConfig.token)
                .build()
        )
    }
}
