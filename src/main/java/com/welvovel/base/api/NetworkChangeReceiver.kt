package com.welvovel.base.api

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welvovel.base.AppConfig

/**
 * On every connectivity change, stores whether a network is connected in AppConfig.network and
 * posts it on "network".
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        AppConfig.network = info != null && info.isConnected
        LiveEventBus.get("network", Boolean::class.javaObjectType).post(AppConfig.network)
    }
}
