/*
 * Handles the result of a sign-in request delivered as an ApiResult. For logged-in users it
 * refreshes sign info whatever the outcome. On code 1 it builds a success dialog showing the
 * earned score and an offer to watch an ad for ad_score more points.
 */
package app.scoretask.listeners

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.SignBean

class SignResultObserver(
    private val activity: ScoreTaskActivity
) : Observer<Any> {

    override fun onChanged(value: Any) {
        // The cast throws ClassCastException if anything other than an ApiResult is posted.
        value as ApiResult<*>
        if (AppConfig.isLogin()) {
            activity.mViewModel.getSingInfo()
        }
        if (value.code == 1) {
            val score = (value.data as SignBean).score
            val adScore = value.data.ad_score
            // Clearing the flag stops ScoreTaskObserver from chaining a video prompt over this
            // dialog.
            activity.showVideoDialog = false
            // The dialog is stored on the activity so that CloseTaskDialogClick can reach it and
            // dismiss it through activity.dialog.
            activity.dialog = AlertDialog.Builder(activity, R.style.DefaultDialogStyle).create()
            val dialogView = View.inflate(activity.mContext, R.layout.dialog_sign, null)
            val tvScore = dialogView.findViewById<TextView>(R.id.tv_score)
            val tvTitle = dialogView.findViewById<TextView>(R.id.tv_log_title)
            val tvAdScore = dialogView.findViewById<TextView>(R.id.tv_ad_score)
            tvTitle.text = "签到成功"
            tvScore.text = score.toString()
            tvAdScore.text = "看广告视频再得${adScore}个积分"
            activity.dialog?.setView(dialogView)
            tvAdScore.setOnClickListener(CustomRewardClickListener(activity, "sign_ad"))
            dialogView.findViewById<View>(R.id.tv_close)
                .setOnClickListener(CloseTaskDialogClick(activity))
            activity.dialog?.show()
        }

    }
}
