/*
 * Exposes app settings as properties backed directly by the sp_settings preferences file. Every
 * get reads the stored value and every set writes it, with no caching. Unset keys default to ads
 * shown, night mode off and first launch true.
 */
package com.welvovel.base.store

import com.welvovel.base.BaseApp
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.putSpValue

object SettingsStore {

    /**
     * 广告开关
     */
    var showAd:Boolean
        get() = getSpValue(BaseApp.instance,"key_show_ad",true,"sp_settings")
        set(value) {
            putSpValue(BaseApp.instance,"key_show_ad",value,"sp_settings")
        }

    /**
     * 是否夜间模式
     */
    var nightMode:Boolean
        get() = getSpValue(BaseApp.instance,"key_night_mode",false,"sp_settings")
        set(value) {
            putSpValue(BaseApp.instance,"key_night_mode",value,"sp_settings")
        }

    /**
     * 是否首次启动app
     */
    var firstLaunch:Boolean
        get() = getSpValue(BaseApp.instance,"key_first_launch",true,"sp_settings")
        set(value) {
            putSpValue(BaseApp.instance,"key_first_launch",value,"sp_settings")
        }

}
