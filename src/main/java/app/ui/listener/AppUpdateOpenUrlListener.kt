/*
 * Click handler that opens dialog.data.url with an ACTION_VIEW intent, started from the dialog's
 * activity and skipped when that activity is null.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.melnoto.main.page.main.AppUpdateDialog

class AppUpdateOpenUrlListener(private val dialog: AppUpdateDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(dialog.data.url)
        dialog.activity?.startActivity(intent)
    }
}
