/*
 * Reacts to app config on the splash screen by either going straight to the main screen or loading
 * a splash ad. The observed config value is not read; the choice depends only on the stored
 * is_first flag.
 */
package app.splash

import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import cn.talroro.R
import com.fn.fengniao.SplashActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.AppConfigBean
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.putSpValue

class AdConfigObserver( private val activity : SplashActivity): Observer<AppConfigBean?> {
    override  fun onChanged(it: AppConfigBean?) {
        Log.e("initAd","observe")
        activity.adContainer = activity.findViewById<FrameLayout>(R.id.splash_container)
        // Defaults to true, so the very first launch skips the ad; mContext must be non-null here.
        val isFirstTime = getSpValue(activity.mContext!!, "is_first", true)
        if (isFirstTime) {
            // Written before navigating, so every later launch takes the ad branch.
            putSpValue(activity.mContext!!, "is_first", false)
            activity.skip2Main()
        } else {
            Log.e("initAd","loadSplashAd")
            activity.loadSplashAd(AppConfig.getAdId(1))
        }
    }

}
