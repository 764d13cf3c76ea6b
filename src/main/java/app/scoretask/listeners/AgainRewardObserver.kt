/*
 * Observer that, on each change, asks the score task activity to show a second reward-video offer
 * built from the view model's current score and type.
 */
package app.scoretask.listeners

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import cn.melnoto.main.page.main.user.score.ScoreTaskViewModel
import com.welvovel.base.bean.ApiResult

class AgainRewardObserver(
    private val activity: ScoreTaskActivity,
    private val viewModel: ScoreTaskViewModel
) : Observer<ApiResult<*>?> {
    override fun onChanged(it: ApiResult<*>?) {
        activity.againRewardVideoAdDialog(
            viewModel.nowScore,
            StringBuilder("看广告视频再得").append(viewModel.mScoreTaskBean.value?.ad_score).append("个积分")
                .toString(), viewModel.nowType

        )
    }
}
