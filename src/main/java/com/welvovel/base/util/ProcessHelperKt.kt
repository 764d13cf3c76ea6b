/*
 * Finds the current pid among the running app processes and compares that process's name with the
 * package name; if no pid matches, the name stays empty and the result is false.
 */
package com.welvovel.base.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

fun isMainProcess(context: Context): Boolean {
    val processName = run {
        val myPid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (process in manager.runningAppProcesses) {
            if (process.pid == myPid) {
                processName = process.processName
                break
            }
        }
        processName
    }
    return context.packageName == processName
}
