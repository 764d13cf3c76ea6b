/*
 * Item click handler for the daily task list that picks an action from the task's status. Status 0
 * with a type matching the current bean plays a reward video while ads remain, status 0 with
 * another type closes the screen with result 1, and status 1 claims the points. Other statuses,
 * null items and a missing bean do nothing.
 */
package app.scoretask.listeners

import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import cn.melnoto.main.page.main.user.score.ScoreTaskViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.ScoreTaskBean

class ScoreTaskItemClickListener(private val activity: ScoreTaskActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item: ScoreTaskBean.EverydayTaskBean? =
            activity.everydayTaskAdapter.getItem(position)
        when {
            item?.status == 0 -> {
                val taskBean = activity.mViewModel.mScoreTaskBean.value
                if (null != taskBean) {
                    if (item.type == taskBean.task_type) {
                        // The tag joins type and count, so type t with vod_ad_num 2 gives "t-2";
                        // once vod_ad_num reaches vod_ad_total a message shows instead.
                        if (taskBean.vod_ad_num < taskBean.vod_ad_total) {
                            activity.showRewardVideoAd(
                                taskBean.task_type + ("-" + taskBean.vod_ad_num)
                            )
                        } else {
                            activity.mViewModel.toastStr.value = "已全部领取"
                        }
                    } else {//跳转
                        // Hands control back to the opener, which started this screen for a
                        // result.
                        activity.setResult(1, activity.intent)
                        activity.finish()
                    }
                }
            }
            item?.status == 1 -> {
                activity.mViewModel.getScore(item.desc, item.score, item.type)
            }
        }
    }
}
