/*
 * Shows a centered dialog that cannot be cancelled, telling the user the app has a new name and
 * that the update installs beside the old app rather than replacing it. The new name and icon come
 * from the AppUpdateBean. Tapping the prompt passes the dialog to LaunchNewAppListener.
 * showDialog1 builds a second, full-width permission dialog whose two buttons go to the settings
 * and dismiss listeners.
 */
package cn.melnoto.main.page.main

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.listener.LaunchNewAppListener
import app.ui.listener.NewAppDismissListener
import app.ui.listener.NewAppSettingsListener
import cn.melnoto.main.R
import com.welvovel.base.bean.AppUpdateBean
import com.welvovel.base.util.GlideUtil
import kotlinx.android.synthetic.main.dialog_to_new_app.*

/**
 * 跳转窗口
 */
class ToNewAppDialog(// 外面传来的activity
    var activity: Activity, val data: AppUpdateBean?
) : Dialog(activity, R.style.DefaultDialogStyle) {

    // 是否正在下载
    var isDownLoading = false
    // Holds the permission dialog built by showDialog1 and stays null until that method runs.
    var dialog: Dialog? = null

    init {
        // Setting the content in init lets the synthetic view references used in onCreate resolve.
        setContentView(R.layout.dialog_to_new_app)
    }

    val mHandler = Handler()
    var permissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither outside taps nor the back key close this dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window!!.attributes?.gravity = Gravity.CENTER
        tv_content.text =
            "正式更名为：" + data?.app_name + "！此次更新不会覆盖，更新安装后手机上会多一个 " + data?.app_name + "APP，请使用最新版本!"
        tvAppUpdate.text = "点击进入《" + data?.app_name + "》"
        GlideUtil.loadImage(activity, data?.app_icon, app_logo)
        tvAppUpdate.setOnClickListener(LaunchNewAppListener(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Each call creates a new Dialog and overwrites the dialog field, so the field refers only to
    // the latest one.
    fun showDialog1() {
        dialog = Dialog(getContext(), R.style.CenterDialogStyle)
        val inflate: View = View.inflate(getContext(), R.layout.dialog_permission, null)
        inflate.findViewById<View>(R.id.setting).setOnClickListener(NewAppSettingsListener(this))
        inflate.findViewById<View>(R.id.setting2).setOnClickListener(NewAppDismissListener(this))
        // Sets width to match the parent and height to wrap the content, and passes the same
        // params to addContentView.
        val attributes: WindowManager.LayoutParams? = dialog!!.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window?.attributes = attributes
        dialog!!.window?.setGravity(Gravity.CENTER)
        dialog!!.addContentView(inflate, attributes)
        dialog!!.show()
    }

}
