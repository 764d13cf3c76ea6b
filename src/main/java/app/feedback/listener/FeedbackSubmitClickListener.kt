/*
 * Handles the submit button of FeedbackActivity by reading the typed text and rejecting empty
 * input with a toast. With ads enabled, it shows a centered dialog whose buttons start a rewarded
 * ad or just close. Otherwise it sends the feedback through the view model right away.
 */
package app.feedback.listener

import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.feedback.FeedbackActivity
import com.welvovel.base.util.ToastUtil

/**
 * 提交反馈按钮监听
 *
 */
class FeedbackSubmitClickListener(private val a: FeedbackActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val content = a.findViewById<EditText>(R.id.et_content).text.toString()
        // Empty text stops here, so neither the dialog nor the request happens.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入提交内容")
            return
        }
        //激励视频广告
        if (a.isShowAd) {
            val dialog = Dialog(a, R.style.CenterDialogStyle)
            // The dialog is not cancelable, so only its two buttons can close it.
            dialog.setCancelable(false)
            val dialogView = View.inflate(a, R.layout.dialog_show_ad, null)
            val message = dialogView.findViewById<TextView>(R.id.message)
            message.text = "为了我们持续不断的生存，需要您观看一段广告在提交"
            val showAd = dialogView.findViewById<View>(R.id.showAd)
            // The ad button leads to the rewarded-ad flow in AdRewardClickListener, and the cancel
            // button only dismisses the dialog.
            showAd.setOnClickListener(AdRewardClickListener(a, dialog))
            val cancel = dialogView.findViewById<View>(R.id.cancel)
            cancel.setOnClickListener(DialogDismissListener(dialog))
            val dialogWindow = dialog.window
            val lp = dialogWindow?.attributes
            // The layout params are set to full width and content height, then reused when the
            // content view is added.
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = lp
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.addContentView(dialogView, lp)
            dialog.show()

        } else {
            // With ads off, the text is sent at once with the currently selected checkType.
            a.mViewModel.gbookMessage(a.checkType, content)
        }
    }
}
