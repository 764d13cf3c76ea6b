/*
 * Claims the countdown score reward: on click it checks that task data is loaded and that the
 * claim label on tv_score_can_receive2 is showing, then asks the view model for the ten_score
 * amount under the type count_down.
 */
package app.scoretask.listeners

import android.view.View
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class ClaimScoreClick(
    private val activity: ScoreTaskActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.mViewModel.mScoreTaskBean != null &&
            activity.mViewModel.mScoreTaskBean.value != null &&
            "点击领取积分" == activity.findViewById<TextView>(R.id.tv_score_can_receive2).text.toString()
        ) {
            // Clearing this flag keeps ScoreTaskObserver from opening another reward video dialog
            // when the refreshed task data arrives.
            activity.showVideoDialog = false
            activity.mViewModel.getScore(
                "点击领取积分",
                activity.mViewModel.mScoreTaskBean.value?.ten_score!!, "count_down"
            )
        }
    }
}
