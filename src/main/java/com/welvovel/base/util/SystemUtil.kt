package com.welvovel.base.util

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.welvovel.base.BaseApp
import java.util.UUID

object SystemUtil {

    /**
     * The Android ID, or "" when the system gives none.
     */
    fun getAndroidID2(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * Stable id of this device: the Android ID, or, when there is none, a random UUID made once and
     * kept under "unique_id".
     */
    fun getUniqueID(context: Context?): String {
        val ctx = context ?: BaseApp.instance
        val androidId = getAndroidID2(ctx)
        if (androidId.isNotEmpty()) {
            return androidId
        }
        var id = getSpValue(ctx, "unique_id", "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            putSpValue(ctx, "unique_id", id)
        }
        return id
    }

    /**
     * True when a package of this name is installed; a null name gives false.
     */
    fun isInstallation(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
