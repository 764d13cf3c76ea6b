/*
 * PermissionX result callback that installs the given APK file through SystemHelper once the
 * requested permissions are all granted.
 */
package app.permission

import android.app.Activity
import com.fs.freedom.basic.helper.SystemHelper
import com.permissionx.guolindev.callback.RequestCallback
import java.io.File

class InstallPermissionCallback(
    private val activity: Activity,
    private val file: File
) : RequestCallback {
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // A partial grant or a full denial does nothing, and the file is not installed.
        if (allGranted) {
            SystemHelper.installApk(
                activity,
                file
            )
        }
    }
}
