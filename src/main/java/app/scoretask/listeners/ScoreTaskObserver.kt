/*
 * Redraws the score task screen whenever new ScoreTaskBean data is observed. It fills the score
 * labels, rebuilds the activity's per-video watched flags for the video strip, and refreshes the
 * everyday and new task lists. It also starts the countdown when one is pending. If the activity's
 * showVideoDialog flag is set and videos remain, it offers the next reward video.
 */
package app.scoretask.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import com.welvovel.base.bean.ScoreTaskBean

class ScoreTaskObserver(
    private val activity: ScoreTaskActivity
) : Observer<ScoreTaskBean> {

    override fun onChanged(value: ScoreTaskBean) {
        activity.findViewById<TextView>(R.id.tv_my_score).text = value.point.toString()
        activity.findViewById<TextView>(R.id.tv_day_score).text =
            "今日已获得${value.today_score}个积分"
        activity.findViewById<TextView>(R.id.tv_show_video_task).text =
            "(已完成${value.vod_ad_num}/${value.vod_ad_total})"
        // Slot i counts as watched when i is below vod_ad_num; with a total of 5 and 2 watched,
        // the list becomes true, true, false, false, false, and a total of 0 leaves it empty.
        activity.mShowVideoList.clear()
        if (value.vod_ad_total > 0) {
            for (i in 0 until value.vod_ad_total) {
                activity.mShowVideoList.add(i < value.vod_ad_num)
            }
        }
        activity.showVideoAdapter.notifyDataSetChanged()
        //滑动到已看场数
        val currentIndex = value.vod_ad_num
        // The cast assumes recycler2 uses a LinearLayoutManager; the slot at index vod_ad_num, the
        // first unwatched one, is then scrolled into view 50 pixels from the start.
        val layoutManager =
            activity.findViewById<RecyclerView>(R.id.recycler2).layoutManager as LinearLayoutManager
        //先滑到对应的位置
        layoutManager.scrollToPositionWithOffset(currentIndex, 50)

        // While videos remain, an ad task row is inserted at the head of a copy of the bean's
        // everyday_task list before it is handed to the adapter.
        val everydayTasks = value.everyday_task.toMutableList()
        if (value.vod_ad_num < value.vod_ad_total) {
            val adBean = ScoreTaskBean.EverydayTaskBean()
            adBean.name = "看广告视频的积分"
            adBean.type = value.task_type
            everydayTasks.add(0, adBean)
        }
        activity.everydayTaskAdapter.setNewData(everydayTasks)
        activity.newTaskAdapter.setNewData(value.new_task)
        //计时倒计时
        if (value.count_down != 0) {
            //开始计时
            activity.staCountDownCoroutines(value.count_down)
        }
        // VideoAdSubmitClick sets this flag and ClaimScoreClick and SignResultObserver clear it,
        // so the follow-up prompt comes after a video started from the confirm dialog; its tag has
        // the form task_type-vod_ad_num, for example 2-3.
        if (activity.showVideoDialog) {
            if (value.vod_ad_num < value.vod_ad_total) {
                //弹出看视频得积分弹框
                activity.againRewardVideoAdDialog(
                    activity.mViewModel.mScoreTaskBean.value?.ad_score!!, "继续领取",
                    "${value.task_type}-${value.vod_ad_num}"
                )
            }
        }
    }

}
