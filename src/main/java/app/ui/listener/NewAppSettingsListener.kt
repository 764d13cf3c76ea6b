/*
 * Click handler that opens this app's system details settings screen from the new-app dialog's
 * context, with the intent built to start in a new task.
 */
package app.ui.listener

import android.view.View
import cn.melnoto.main.page.main.ToNewAppDialog
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.Utils

class NewAppSettingsListener(private val dialog: ToNewAppDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(
            Utils.getApp().packageName, true
        )
        dialog.context.startActivity(intent)
    }
}
