/*
 * Sets up the application: it stores itself in the companion field, initializes VApplication, and
 * starts the ad SDK only when the persisted "safe" flag is already true. It also watches activity
 * lifecycles with a counter that rises in onActivityStarted and falls in onActivityStopped. The
 * counter detects the moment the app goes from nothing visible to one started activity. At that
 * moment, if a base URL exists and the activity is neither the splash nor the main screen, the app
 * reopens SplashActivity with a "toAd" extra, but only once enough time has passed since the ad
 * time stored in SPUtils. config() runs here on later launches, and from SplashActivity when the
 * user first accepts its dialog.
 */
package com.fn.fengniao

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log

import cn.melnoto.main.MainApp
import cn.melnoto.main.page.main.MainActivity
import cn.melnoto.main.page.main.drama.DJXHolder

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.SystemUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yanbo.lib_screen.VApplication

open class App : MainApp() {
    init {
        ArrayMap<Any, Any>()
    }

    val TAG = "App"
    /**
     * Number of started but not yet stopped activities; it equals 1 right after the app goes from
     * no visible activity to one, including the first launch.
     */
    private var activityStartCount = 0
    var SP_ADVERTISEMENT_LAST_SHOW_TIME = "SP_ADVERTISEMENT_LAST_SHOW_TIME"
    var ADVERTISEMENT_INTERNAL_TIME = 5 * 60 * 1000L
    override fun onCreate() {
        super.onCreate()
        mApp = this
        VApplication.init(this)

        // SplashActivity writes this flag once the user accepts its dialog, so on the very first
        // launch the SDK is not initialized here.
        if (this.getSpValue("safe", false)) {
            config()
        }
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        // Records the launch time as the last ad time, so the foreground check shows no ad until
        // again_in seconds after launch.
        SPUtils.getInstance().put(SP_ADVERTISEMENT_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            topActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {
            activityStartCount++
            Log.e(TAG, "onActivityStarted: ${activity.javaClass.simpleName}>>>$activityStartCount")
            //当程序在后台时，停留一段时间再从后台到前台，会进入这里
            if (activityStartCount == 1) {
                // While appStatus holds -1 the whole foreground branch is skipped; SplashActivity
                // sets it to 1 in initView.
                if (AppConfig.appStatus == -1) {
                    //程序本身在前台跳转新的页面
                } else {
                    // An empty BASE_URL returns before the time check, so the stored ad time is
                    // left unchanged.
                    if (TextUtils.isEmpty(AppConfig.BASE_URL)) {
                        return
                    }
                    //程序从后天到前台，需要展示广告,判断是不是处在SplashActivity页面。则不需要处理，否则new一个
                    if (activity is SplashActivity || activity is MainActivity) {
                        //程序本身在前台跳转新的页面
                    } else {
                        val spAdvertisementLastShowTime =
                            SPUtils.getInstance().getLong(SP_ADVERTISEMENT_LAST_SHOW_TIME, 0L)
                        val currentTimeMillis = System.currentTimeMillis()
                        val ex = currentTimeMillis - spAdvertisementLastShowTime
                        val configInfo =
                            AppConfig.configInfo
                        // again_in is in seconds and the elapsed time is in milliseconds: with
                        // again_in = 300, the splash reopens only if more than 300000 ms have
                        // passed. The stored time is reset first, so the next return is measured
                        // from now.
                        if (ex > configInfo?.again_in!! * 1000) {
                            SPUtils.getInstance()
                                .put(SP_ADVERTISEMENT_LAST_SHOW_TIME, currentTimeMillis)
                            val intent = Intent(activity, SplashActivity::class.java)
                            // The toAd extra makes SplashActivity.skip2Main simply finish,
                            // returning the user to this activity instead of opening MainActivity.
                            intent.putExtra("toAd", 1)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // Decrementing on stop keeps the counter balanced with onActivityStarted, so a later
            // return to the foreground reaches 1 again.
            activityStartCount--
            val i = activityStartCount
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Initializes the ad SDK with mediation enabled, then starts it; only a successful start
     * initializes DJXHolder, whose login-state changes are posted on the user_dj_state_changed bus
     * as a boxed Boolean.
     */
    open fun config() {
        TTAdSdk.init(
            this, TTAdConfig.Builder()
                .appId("your_app_id")//广告appid
                .useTextureView(true)
                .appName("暖暖追剧_android")//app名称
                .supportMultiProcess(false)
                .debug(BaseApp.isDebug())
                .useMediation(true)
                .setMediationConfig(
                    MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(object :
                            MediationConfigUserInfoForSegment() {
                            // Segments mediation users by Android ID read through mApp, which
                            // onCreate sets before config can run.
                            override fun getUserId(): String {
                                return SystemUtil.getAndroidID2(mApp)
                            }
                        })
                        .build()
                )
                .build()
        )
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                LogUtils.i("success: ${TTAdSdk.isInitSuccess()}")
                DJXHolder.init(instance) { onLogin ->
                    LiveEventBus.get("user_dj_state_changed", Boolean::class.javaObjectType).post(onLogin)
                }
            }

            override fun fail(code: Int, msg: String) {
                LogUtils.i("fail:  code = $code msg = $msg")
            }
        })
    }

    companion object {
        /**
         * Assigned in onCreate; being lateinit, reading it before then throws.
         */
        lateinit var mApp: App
    }
}
