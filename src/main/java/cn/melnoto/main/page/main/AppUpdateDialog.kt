/*
 * Shows an app update prompt built from an AppUpdateBean: the version and summary are filled in,
 * and the two buttons are labelled, shown and wired according to is_required and type. The layout
 * is set in the init block, so the views exist by the time onCreate looks them up. showDialog1
 * builds a second, separate dialog from the permission layout and keeps it in the dialog field.
 * PermissionCallback calls showDialog1 when storage permission is permanently denied.
 */
package cn.melnoto.main.page.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.ui.listener.AppUpdateDismissListener
import app.ui.listener.AppUpdateDownloadListener
import app.ui.listener.AppUpdateLinkListener
import app.ui.listener.AppUpdateOpenUrlListener
import app.ui.listener.AppUpdateSettingsListener
import cn.melnoto.main.R
import com.blankj.utilcode.util.ScreenUtils
import com.welvovel.base.bean.AppUpdateBean

class AppUpdateDialog(var activity: Activity, val data: AppUpdateBean) : Dialog(activity, R.style.DefaultDialogStyle) {


    companion object {
        const val STATE_NONE = 0
    }

    /**
     * Stays null until showDialog1 assigns it, and is replaced on each call.
     */
    var dialog: Dialog? = null
    init {
        // Init runs during construction, before onCreate, so the findViewById calls in onCreate
        // can find these views.
        setContentView(R.layout.dialog_app_update_tip)
    }
    val mHandler = Handler()
    var isDownLoading = false //下载中
    var permissions: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        //为0时不强制，可以取消
        setCancelable(data.is_required == 0)
        if (data.is_required == 0) {
            findViewById<TextView>(R.id.tvUpdate).text = "以后再说"
            findViewById<TextView>(R.id.tvUpdate).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvUpdate)
                    .visibility = View.GONE
        }
        // The listener is attached even when the button is hidden, so a required update cannot be
        // skipped through this button unless type 3 shows it again below.
        findViewById<TextView>(R.id.tvUpdate).setOnClickListener(AppUpdateLinkListener(this))
        val win: Window = window
        val lp: WindowManager.LayoutParams? = win.attributes
        if (lp != null) {
            lp.gravity = Gravity.CENTER
            // The width is 98% of the screen width, truncated; for example, 1080 px gives 1058.4,
            // which becomes 1058.
            lp.width = (ScreenUtils.getScreenWidth() * 0.98).toInt()
        }
        findViewById<TextView>(R.id.tvMsg).text = data.summary
        findViewById<TextView>(R.id.new_version).text = data.version
        // This is the default listener; type 1 replaces it a few lines below.
        findViewById<TextView>(R.id.tvAppUpdate)
                .setOnClickListener(AppUpdateDownloadListener(this))
        // Type 3 shows both buttons even for a required update, which overrides the hiding done
        // above. Types 2 and other values keep whatever the earlier code set.
        if (data.type == 1) {
            findViewById<TextView>(R.id.tvAppUpdate).text = "前往下载"
            findViewById<TextView>(R.id.tvAppUpdate)
                    .visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAppUpdate)
                    .setOnClickListener(AppUpdateOpenUrlListener(this))
        } else if (data.type == 2) {
            //类型2不做处理
        } else if (data.type == 3) {
            findViewById<TextView>(R.id.tvUpdate).text = "浏览器下载"
            findViewById<TextView>(R.id.tvUpdate).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvAppUpdate).visibility = View.VISIBLE
        }
    }

    fun showDialog1() {
        dialog = Dialog(context, R.style.CenterDialogStyle)
        val view: View = View.inflate(context, R.layout.dialog_permission, null)
        view.findViewById<View>(R.id.setting).setOnClickListener(AppUpdateSettingsListener(this))
        view.findViewById<View>(R.id.setting2).setOnClickListener(AppUpdateDismissListener(this))
        // If the window is null, params stays null and addContentView receives null layout params.
        var params: WindowManager.LayoutParams? = null
        val dialogWindow = dialog!!.window
        if (dialogWindow != null) {
            params = dialogWindow.attributes
        }
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (dialogWindow != null) {
            dialogWindow.attributes = params
        }
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER)
        }
        // addContentView is used rather than setContentView, so the view is added to the new
        // dialog's content area.
        dialog!!.addContentView(view, params)
        dialog!!.show()
    }


}
