/*
 * Handles the result of a PermissionUtils request on behalf of an AppUpdateDialog. Granting does
 * nothing. On denial, it opens the dialog's permission prompt through showDialog1, but only when a
 * permanently denied entry is the read or write external storage permission.
 */
package cn.melnoto.main.page.main

import android.Manifest
import android.os.Build
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback(private val dialog: AppUpdateDialog) : PermissionUtils.FullCallback {
    override fun onGranted(permissionsGranted: MutableList<String>) {

    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
        if (permissionsDeniedForever.size > 0) {
            var isTrue = false
            // The loop only sets a flag, so the prompt opens at most once, however many storage
            // entries match.
            for (i in permissionsDeniedForever.indices) {
                if (permissionsDeniedForever[i] == Manifest.permission.READ_EXTERNAL_STORAGE || permissionsDeniedForever[i] == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    isTrue = true
                }
            }
            if (isTrue) {

                dialog.showDialog1()
            }
        }
    }

}
