/*
 * Click handler for a PermissionX dialog that closes the dialog and opens the system screen for
 * allowing this app to install unknown apps. If no activity handles that screen, it falls back to
 * installing the optional APK file directly.
 */
package app.permission

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.fs.freedom.basic.helper.SystemHelper
import com.permissionx.guolindev.dialog.DefaultDialog
import java.io.File

class UnknownSourcesClickListener(
    private val dialog: DefaultDialog,
    private val activity: Activity,
    private val file: File?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        try {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
            // The package: URI opens the setting for this app rather than the list of all apps.
            intent.data = Uri.parse("package:" + activity.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            if (file != null) {
                SystemHelper.installApk(activity, file)
            }
        }
    }
}
