/*
 * Click handler that launches a fixed SplashActivity inside the package named by dialog.data; when
 * data is null, the package name becomes the text "null".
 */
package app.ui.listener

import android.content.ComponentName
import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.ToNewAppDialog

class LaunchNewAppListener(private val dialog: ToNewAppDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.component = ComponentName(dialog.data?.app_package.toString(), "com.fn.fengniao.SplashActivity")
        dialog.activity.startActivity(intent)
    }
}
