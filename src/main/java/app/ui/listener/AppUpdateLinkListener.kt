/*
 * Click handler that opens the update URL in a viewer when data.type is anything other than 1 or
 * 2; for types 1 and 2 it only dismisses the dialog.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.melnoto.main.page.main.AppUpdateDialog

class AppUpdateLinkListener(private val dialog: AppUpdateDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (dialog.data.type != 2 && dialog.data.type != 1) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(dialog.data.url)
            dialog.activity?.startActivity(intent)
        } else {
            dialog.dismiss()
        }
    }
}
