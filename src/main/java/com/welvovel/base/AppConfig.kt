/*
 * Holds process-wide app state in one singleton: server config, base URL, tokens, the logged-in
 * user, reader settings and video watch history. Most values are read from persisted key values
 * through getSpValue and written back through putSpValue. Readers such as getBaseUrl and
 * getBaseToken fill an in-memory field from storage and reuse it afterwards. Savers such as
 * reSetUserInfo and saveSetting persist JSON first and then re-run the matching init to refresh
 * the field. Every persisted access goes through BaseApp.instance, so none of these methods may
 * run before BaseApp.onCreate assigns it.
 */
package com.welvovel.base

import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.welvovel.base.bean.AdvertisementBean
import com.welvovel.base.bean.AppConfigBean
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.bean.ReadStyle
import com.welvovel.base.bean.Setting
import com.welvovel.base.bean.VideoHisBean
import com.welvovel.base.his.HisUtils
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.putSpValue
import java.io.File

object AppConfig {

    const val STATUS_NORMAL = 1
    const val STATUS_RECYVLE = -1

    /**
     * 默认每页条数
     */
    val DEFAULT_PAGE_LIMIT = 20
    var configInfo: AppConfigBean? = null
    /**
     * JvmName keeps this function from clashing on the JVM with the getter Kotlin generates for
     * the property; the other JvmName helpers below do the same.
     */
    @JvmName("configInfoOf") fun getConfigInfo() = configInfo
    var mVideoHisBean: VideoHisBean? = null
    var mVideoHisFile: File? = null
    var appStatus = STATUS_RECYVLE // 1 正常 -1 回收

    var order = "week"

    var mVolume: Float = 1f

    var network: Boolean = true
    @JvmName("networkOf") fun getNetwork() = network

    var inHost: Boolean = false

    var BASE_URL = ""

    /**
     * Loads the config and the base URL lazily, and also reloads user info and reader settings
     * whenever the cached URL is empty.
     */
    fun getBaseUrl(): String {
        if (configInfo == null) {
            var data = getSpValue(BaseApp.instance, "AppConfig", "")

            // Gson returns null for an empty string, so with nothing stored configInfo stays null
            // and the read is retried on the next call.
            configInfo = Gson().fromJson(data, AppConfigBean::class.java)
        }

        if (configInfo != null) {
            // inHost is only ever set to true here and never reset, so it reports whether a config
            // has loaded at least once.
            inHost = true
        }

        // If the stored base_url is itself empty, BASE_URL stays empty, so every call re-reads it
        // and re-runs both inits.
        if (TextUtils.isEmpty(BASE_URL)) {
            BASE_URL = getSpValue(BaseApp.instance, "base_url", "")
            initUserInfo()
            initSetting()
        }

        return BASE_URL
    }
    /**
     * The property form calls getBaseUrl, so reading it triggers the same lazy loading.
     */
    @get:JvmName("baseUrlValue") val baseUrl get() = getBaseUrl()

    var TOKEN_JQ = ""

    var bookSettingBean: Setting? = null
    @JvmName("bookSettingBeanOf") fun getBookSettingBean() = bookSettingBean

    var userInfo: LoginDataBean? = null
    @JvmName("userInfoOf") fun getUserInfo() = userInfo

    /**
     * Only the first entry with a matching position is checked. For example, with entries
     * (position 3, status 0) and (position 3, status 1), getAdId(3) returns "" and never reaches
     * the second entry.
     */
    fun getAdId(position: Int): String {
        if (configInfo != null) {
            if (configInfo!!.ad_list != null) {
                configInfo!!.ad_list.forEach {
                    if (position == it.position) {
                        return if (it.status == 1) it.tag else ""
                    }
                }
            }
        }
        return ""
    }

    /**
     * Returns the first entry whose position matches, whatever its status, or null if there is no
     * config, no list or no match.
     */
    fun getAdData(position: Int): AdvertisementBean? {
        if (configInfo != null) {
            if (configInfo!!.ad_list != null) {
                configInfo!!.ad_list.forEach {
                    if (position == it.position) {
                        return it
                    }
                }
            }
        }
        return null
    }

    fun getBaseToken(): String {
        // A non-empty token is cached for the life of the process; an empty stored value is
        // re-read on every call.
        if (TextUtils.isEmpty(TOKEN_JQ)) {
            TOKEN_JQ = getSpValue(BaseApp.instance, "base_token", "")
            return TOKEN_JQ
        } else {
            return TOKEN_JQ
        }
    }
    @get:JvmName("baseTokenValue") val baseToken get() = getBaseToken()

    fun getBaseToken2(): String {
        // Unlike getBaseToken, this reads storage on every call and caches nothing.
        return getSpValue(BaseApp.instance, "jx", "")
    }
    @get:JvmName("baseToken2Value") val baseToken2 get() = getBaseToken2()

    fun getToken(): String {
        // The non-null assertion relies on isLogin having just checked that userInfo is set.
        return if (isLogin()) userInfo!!.token
        else ""
    }
    @get:JvmName("tokenValue") val token get() = getToken()

    fun initInfo() {
        initUserInfo()
    }

    fun initSetting() {
        var data = getSpValue(BaseApp.instance, "book_setting", "")
        // The defaults are only held in memory; they are persisted only when saveSetting is
        // called.
        bookSettingBean = if (data.isNotEmpty()) {
            Gson().fromJson(data, Setting::class.java)
        } else {
            Setting().apply {
                dayStyle = false
                readBgColor = R.color.sys_protect_eye_bg
                readStyle = ReadStyle.protectedEye
                readWordSize = 20f
                readWordColor = R.color.sys_protect_eye_word
                brightProgress = 50
                brightFollowSystem = true
                autoScrollSpeed = 50
            }
        }
    }

    fun initUserInfo() {
        var data = getSpValue(BaseApp.instance, "userinfo", "")
        // An empty stored value leaves userInfo unchanged rather than clearing it.
        if (data.isNotEmpty()) {
            userInfo = Gson().fromJson(data, LoginDataBean::class.java)
        }
    }

    fun initVideoHis() {
        // Without writable external storage this returns before mVideoHisBean is assigned, so it
        // can stay null.
        if (!HisUtils.isExternalStorageAvailableAndWritable()) {
            return
        }
        mVideoHisFile = HisUtils.getSaveDir("fengniao_data")
        mVideoHisFile?.let {
            val data = HisUtils.readFromFile(it)
            if (TextUtils.isEmpty(data)) {
                mVideoHisBean = VideoHisBean()
            } else {
                try {
                    mVideoHisBean = Gson().fromJson(data, VideoHisBean::class.java)
                } catch (e: Exception) {
                    mVideoHisBean = VideoHisBean()
                    savePlaybackHistory()
                }
            }
        } ?: run {
            // With no save directory the history lives only in memory, and savePlaybackHistory
            // then writes nothing.
            mVideoHisBean = VideoHisBean()
        }
    }

    fun isLogin(): Boolean {
        return userInfo != null
    }

    fun clearUserInfo() {
        userInfo = null
        // Both the field and the stored value are cleared, so a later initUserInfo cannot bring
        // the user back.
        putSpValue(BaseApp.instance, "userinfo", "")
    }

    fun reSetUserInfo(userinfo: LoginDataBean) {
        // After this, userInfo is the copy re-read from the stored JSON, not the object passed in.
        putSpValue(BaseApp.instance, "userinfo", Gson().toJson(userinfo))
        initInfo()
    }

    // 存放观看历史
    fun savePlaybackHistory() {
        var data = Gson().toJson(mVideoHisBean)
        mVideoHisFile?.let {
            HisUtils.writeToFile(it, data)
        }
    }

    fun saveSetting(setting: Setting) {
        putSpValue(BaseApp.instance, "book_setting", Gson().toJson(setting))
        initSetting()
    }

    fun toFeedback(name: String, type: Int) {
        // Activities are started by class-name string from the application context, which Android
        // only allows with FLAG_ACTIVITY_NEW_TASK set; the navigation helpers below follow the
        // same pattern.
        val intent = Intent()
        intent.setClassName(
            BaseApp.instance,
            "cn.melnoto.main.page.feedback.FeedbackVideoActivity"
        )
        intent.putExtra("name", name)
        intent.putExtra("type", type)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.instance.startActivity(intent)
    }

    fun toLogin(isPlay: Boolean = true) {
        val intent = Intent()
        intent.setClassName(BaseApp.instance, "cn.melnoto.main.page.login.LoginActivity")
        intent.putExtra("isPlay", isPlay)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.instance.startActivity(intent)
    }

    fun toSplash() {
        val intent = Intent()
        intent.setClassName(BaseApp.instance, "com.fn.fengniao.SplashActivity")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.instance.startActivity(intent)
    }

    fun toUserHomeActivity(user_id: Int) {
        val intent = Intent()
        intent.setClassName(
            BaseApp.instance,
            "cn.melnoto.main.page.main.user.user_home.UserHomeActivity"
        )
        intent.putExtra("user_id", user_id)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApp.instance.startActivity(intent)
    }
}
