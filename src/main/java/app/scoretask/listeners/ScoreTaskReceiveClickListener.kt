/*
 * Click handler that claims the countdown points, but only when the task bean is loaded and the
 * claim label currently reads its ready text.
 */
package app.scoretask.listeners

import android.view.View
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class ScoreTaskReceiveClickListener(private val activity: ScoreTaskActivity) : View.OnClickListener {
    override fun onClick(v: View?) {//点击领取积分
        if (null != activity.mViewModel.mScoreTaskBean && null != activity.mViewModel.mScoreTaskBean.value) {
            if ("点击领取积分" == activity.findViewById<TextView>(R.id.tv_score_can_receive2).text.toString()) {
                // The showVideoDialog flag is cleared first; the request then passes ten_score
                // with the type count_down.
                activity.showVideoDialog = false
                activity.mViewModel.getScore(
                    "点击领取积分",
                    activity.mViewModel.mScoreTaskBean.value?.ten_score!!,
                    "count_down"
                )
            }
        }
    }
}
