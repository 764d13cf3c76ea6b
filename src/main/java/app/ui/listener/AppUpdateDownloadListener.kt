/*
 * Click handler for the update dialog's download button. If permission is granted, it swaps the
 * prompt texts for a progress view and starts the download; otherwise it first requests the
 * dialog's permissions.
 */
package app.ui.listener

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.AppUpdateDialog
import cn.melnoto.main.page.main.PermissionCallback
import cn.melnoto.main.page.main.UpdataAPP
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.welvovel.base.util.isGranted

class AppUpdateDownloadListener(private val dialog: AppUpdateDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (isGranted()) {
            // Show the progress text and bar and hide both update labels, so the dialog switches
            // from prompt to download view before the download starts.
            dialog.findViewById<TextView>(R.id.tv_pro_text).visibility = View.VISIBLE
            dialog.findViewById<ProgressBar>(R.id.pb_download).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.tvAppUpdate).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.tvUpdate).visibility = View.GONE
            // The download fetches url2 and reports into the same pb_download bar made visible
            // above.
            UpdataAPP(dialog.activity, dialog.data.app_package).updateAPP(dialog.data.url2, dialog.findViewById(R.id.pb_download))
        } else {
            // Otherwise asks for dialog.permissions with a full-screen request screen, and
            // PermissionCallback handles the result.
            PermissionUtils.permission(*dialog.permissions).callback(PermissionCallback(dialog)).theme { activity ->
                ScreenUtils.setFullScreen(
                    activity
                )
            }.request()
        }
    }
}
