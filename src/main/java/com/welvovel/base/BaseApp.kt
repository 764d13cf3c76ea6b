/*
 * Application subclass that sets up logging, image loading, refresh-layout defaults, night mode
 * and network monitoring at startup, and exposes app-wide statics. onCreate assigns instance
 * before anything that calls AppConfig, because AppConfig reads persisted values through it. The
 * connection state is stored in AppConfig.network and posted on the "network" event.
 * detectTheNetwork separately reports whether an HTTP proxy or a VPN is active. A video cache
 * proxy server is created on first request and kept on the application object.
 */
package com.welvovel.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import app.init.AppInitRunnable
import com.blankj.utilcode.util.LogUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.facebook.drawee.backends.pipeline.Fresco
import com.welvovel.base.api.NetworkChangeReceiver
import com.welvovel.base.store.SettingsStore
import com.welvovel.base.util.DebuggerUtils
import com.welvovel.base.util.SystemUtil
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.isMainProcess
import com.welvovel.base.util.setNightMode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.wc.mycode.JniUtils

open class BaseApp : MultiDexApplication() {
    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApp
        @JvmName("instanceOf") fun getInstance() = instance

        /**
         * A fixed value that turns the LogUtils output on or off in onCreate.
         */
        private val debug = true

        fun isDebug(): Boolean {
            return debug
        }
        @get:JvmName("isDebugValue") val isDebug get() = debug

        /**
         * Volatile makes a write from one thread visible to readers on others.
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        lateinit var topActivity: Activity

        /**
         * Stays unassigned unless initUniCode succeeds; reading it otherwise throws.
         */
        lateinit var uniCode: String
        @JvmName("uniCodeOf") fun getUniCode() = uniCode

    }

    /**
     * Created on demand by getProxy and then reused.
     */
    var proxy: HttpProxyCacheServer? = null

    /**
     * Returns true if JVM proxy properties are set or a VPN network is found.
     */
    fun detectTheNetwork(): Boolean {
        var flag = isProxySet(this)
        if (flag) {
            return true
        }
        // activeNetwork needs API 23, so older devices scan every network instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isVpnConnected(this)) {
                return true
            }
        } else {
            if (isVpnConnected22(this)) {
                return true
            }
        }
        return false
    }

    fun initUM() {
        // Everything here is skipped unless the stored "safe" flag is true.
        val safe = getSpValue(this, "safe", false)
        if (safe) {
            val initRunnable = AppInitRunnable(this)
            val initThread = Thread(initRunnable)
            initThread.start()

            // Runs on the calling thread without waiting for the init thread to finish.
            initUniCode()
        }
    }

    fun initUniCode() {
        try {
            // Turns the device ID into bytes, encrypts them through JniUtils and encodes the
            // result as single-line Base64; any exception is swallowed, leaving uniCode unset.
            val id = SystemUtil.getUniqueID(this)

            val bytes = JniUtils.encryptByRSAPublicKey(this, id.toByteArray())

            uniCode = Base64.encodeToString(bytes, Base64.NO_WRAP)

        } catch (e: Exception) {
        }
    }

    @SuppressLint("Range")
    open fun isProxySet(context: Context): Boolean {
        val host = System.getProperty("http.proxyHost")
        // A missing port defaults to "-1", so a host with no port counts as no proxy; a
        // non-numeric port makes parseInt throw.
        val portStr = System.getProperty("http.proxyPort") ?: "-1"
        val port = Integer.parseInt(portStr)
        return host != null && port != -1
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isVpnConnected(context: Context): Boolean {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // With no active network the capabilities are null, and the result is false.
            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun isVpnConnected22(context: Context): Boolean {
        var isVpnUsed = false
        try {
            val manager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Scans all networks, not only the active one, and stops at the first VPN.
            val infoArray = manager.allNetworks
            for (mInfoArray in infoArray) {
                val mNetworkInfo = manager.getNetworkInfo(mInfoArray)
                if (mNetworkInfo != null && mNetworkInfo.type == ConnectivityManager.TYPE_VPN) {
                    isVpnUsed = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isVpnUsed
    }

    fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, since AppConfig.initInfo and the later steps read instance.
        instance = this
        MultiDex.install(this)
        DebuggerUtils.checkDebuggableInNotDebugModel(this)
        LogUtils.getConfig().setLogSwitch(isDebug())
        AppConfig.initInfo()
        Fresco.initialize(this)
        LiveEventBus.config().enableLogger(false)

        // Night mode is applied only in the main process.
        if (isMainProcess(this)) {
            setNightMode(SettingsStore.nightMode)
        }

        val refreshHeaderCreator = DefaultRefreshHeaderCreator { context, layout ->
            layout.setEnableHeaderTranslationContent(true)
            ClassicsHeader(context)
        }

// 全局设置默认刷新头部创建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(refreshHeaderCreator);

        val refreshFooterCreator = DefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context)
        }

// 全局设置默认刷新尾部创建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(refreshFooterCreator);
        PushHelper.preInit(this)
        initUM()

        // Records the connection state once at startup, then relies on the receiver for later
        // changes.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        AppConfig.network = info != null && info.isConnected
        LiveEventBus.get("network", Boolean::class.java).post(AppConfig.network)
        // 注册网络连接状态监听
        registerReceiver(NetworkChangeReceiver(), IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })

    }

    public fun getProxy(context: Context): HttpProxyCacheServer? {
        // Works from any context by going through the application object, which must be a BaseApp.
        val app = context.applicationContext as BaseApp
        var proxy = app.proxy
        if (proxy == null) {
            proxy = app.newProxy()
            app.proxy = proxy
        }
        return proxy
    }
}
