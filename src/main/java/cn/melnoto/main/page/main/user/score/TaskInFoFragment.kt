/*
 * A dialog with confirm and cancel actions, sized to a share of the screen and centred. Once the
 * view exists, onActivityCreated hands tv_enter to a TaskInfoClickListener and tv_cancel to a
 * TaskInfoCloseClick, each given this fragment.
 */
package cn.melnoto.main.page.main.user.score

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.scoretask.listeners.TaskInfoClickListener
import app.scoretask.listeners.TaskInfoCloseClick
import cn.melnoto.main.R
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.util.DensityUtils

class TaskInFoFragment : AbsDialogFragment() {

    override fun getDialogStyle(): Int {
        return R.style.dialog2
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common_task
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both views are nullable casts with safe calls, so a layout lacking either id leaves that
        // button without a listener instead of crashing.
        val enterView = findViewById(R.id.tv_enter) as TextView?
        val cancelView = findViewById(R.id.tv_cancel) as TextView?
        enterView?.setOnClickListener(TaskInfoClickListener(this))
        cancelView?.setOnClickListener(TaskInfoCloseClick(this))
    }

    override fun setWindowAttributes(window: Window?) {
        val params: WindowManager.LayoutParams = window!!.attributes
        // Example: if DensityUtils reports 1080 by 1920, the window gets 756 by 960, since toInt
        // truncates each product.
        params.width = (DensityUtils.getScreenWidth(mContext!!) * 0.7).toInt()
        params.height = (DensityUtils.getScreenHeight(mContext!!) * 0.5).toInt()
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    /**
     * Returning true lets back presses and outside taps close the dialog.
     */
    override fun isDialogCancelable(): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_CODE = 0x00

    }
}
