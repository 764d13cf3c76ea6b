package cn.melnoto.main.page.main

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.PermissionUtils

class InitPermissionCallback : PermissionUtils.FullCallback {
    /**
     * Granting needs no action.
     */
    override fun onGranted(granted: List<String>) {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun onDenied(deniedForever: List<String>, denied: List<String>) {
        // Opens the app settings only when a storage permission is permanently denied; every other denial is
        // ignored.
        if (deniedForever.size > 0) {
            var IS = false
            for (i in deniedForever.indices) {
                //非常权限拒绝的处理
                if (deniedForever[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE || deniedForever[i] == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    IS = true
                }
            }
            if (IS) PermissionUtils.launchAppDetailsSettings()
        }
    }
}
