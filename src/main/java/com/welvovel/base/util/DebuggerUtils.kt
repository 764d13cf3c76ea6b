package com.welvovel.base.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import com.blankj.utilcode.util.LogUtils
import com.welvovel.base.BaseApp

object DebuggerUtils {

    /**
     * When the app is not in debug mode but is debuggable or has a debugger attached, this only logs
     * it; it never ends the process.
     */
    fun checkDebuggableInNotDebugModel(context: Context) {
        if (BaseApp.isDebug()) {
            return
        }
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (debuggable || Debug.isDebuggerConnected()) {
            LogUtils.w("DebuggerUtils", "debuggable or debugger attached while not in debug mode")
        }
    }
}
