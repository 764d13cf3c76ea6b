/*
 * Requests the external-storage read and write permissions through PermissionUtils and reduces its
 * full callback to one granted or denied call on a PermissionHelperCallback. initPermission builds
 * the request from the top-level permissions array, gives the permission activity a full-screen
 * theme, and starts the request. Because permissions is a var, reassigning it changes what
 * initPermission asks for. isGranted, by contrast, always checks the two storage permissions
 * directly, without prompting.
 */
package com.welvovel.base.util

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils

var permissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun initPermission(mCallback: PermissionHelperCallback) {
    PermissionUtils.permission(*permissions).callback(object : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: List<String>) {
            mCallback.onGranted()
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
            var storagePermissionsDenied = false

            // Merges both lists so that a permission counts whether it was denied once or forever.
            val allDenied = permissionsDeniedForever + permissionsDenied
            // The callback fires when at least one permission is denied, once or forever.
            if (allDenied.size > 0) {
                for (i in allDenied.indices) {
                    if (allDenied[i] == Manifest.permission.READ_EXTERNAL_STORAGE || allDenied[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                        storagePermissionsDenied = true
                    }
                }
                // Reports denied only if a storage permission is among those denied; any
                // other permission denied is reported as granted.
                if (storagePermissionsDenied) {
                    mCallback.onDenied()
                } else{
                    mCallback.onGranted()
                }
            }
        }
    })
        .theme { activity -> ScreenUtils.setFullScreen(activity) }
        .request()
}

fun isGranted() = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
