/*
 * Sets up the short-drama SDK and builds two of its widgets: a draw widget and a drama home page.
 * init gives the SDK the debug flag from BaseApp, marks the user as new, reports teenager mode as
 * off, and then starts it, handing the caller's callback to DjxStartListener. Both builders create
 * their widgets through DJXSdk.factory(), so they rely on the SDK that init set up. Both also use
 * the same ad-unlock detail config, with FREE_SET free episodes and LOCK_SET episodes per unlock.
 */
package cn.melnoto.main.page.main.drama

import android.app.Application
import app.ad.djx.DjxStartListener
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.welvovel.base.BaseApp

object DJXHolder {

    fun init(application: Application, callback: ((Boolean) -> Unit)?) {
        val config = DJXSdkConfig.Builder()
            .debug(BaseApp.isDebug)
            .newUser(true)
            .build()
        config.privacyController = object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return false
            }
        }
        // The SDK is initialised with the bundled settings file and this config before start is
        // called; callback may be null and goes to DjxStartListener unchanged.
        DJXSdk.init(application, "SDK_Setting_5457909.json", config)
        DJXSdk.start(DjxStartListener(callback))
    }

    fun loadDramaDraw(
        dramaListener: IDJXDramaListener?,
        drawListener: IDJXDrawListener?,
        adListener: IDJXAdListener?
    ): IDJXWidget {
        // The caller's ad listener goes into the detail config as is, but it is wrapped in
        // DefaultAdListener for the draw params; every listener argument may be null.
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            FREE_SET,  // 免费集数
            DefaultDramaUnlockListener(LOCK_SET, null)  // 监听解锁
        )
            .listener(DefaultDramaListener(dramaListener))  // 监听短剧播放行为
            .adListener(adListener)  // 监听广告回调
        return DJXSdk.factory().createDraw(
            DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideClose(true, null)
                .hideChannelName(true)
                .detailConfig(
                    detailConfig
                )
                .listener(
                    DefaultDrawListener(drawListener)
                )
                .adListener(DefaultAdListener(adListener))  // 监听广告回调
        )
    }

    fun loadDramaHome(
        listener: IDJXDramaHomeListener?
    ): IDJXWidget {
        // Same unlock setup as loadDramaDraw, but with no drama or ad listeners; the back button
        // and page title are hidden, and only the home listener is attached.
        val detailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_COMMON,
            FREE_SET,
            DefaultDramaUnlockListener(LOCK_SET, null)
        )
        val params = DJXWidgetDramaHomeParams.obtain(detailConfig)
            .showBackBtn(false)
            .showPageTitle(false)
            .listener(DefaultDramaHomeListener(listener))
        return DJXSdk.factory().createDramaHome(params)
    }

    /**
     * With FREE_SET 2 and LOCK_SET 1, episodes 1 and 2 play free, and each unlock flow asks for
     * one more episode.
     */
    const val FREE_SET = 2
    const val LOCK_SET = 1
}
