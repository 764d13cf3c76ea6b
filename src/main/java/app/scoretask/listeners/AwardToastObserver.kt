/*
 * Observer that reports a claimed award: when the bean reports success it posts a success message
 * to the view model's toast text, otherwise nothing.
 */
package app.scoretask.listeners

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.score.ScoreTaskViewModel
import com.welvovel.base.bean.CheckAwardBean

class AwardToastObserver(private val viewModel: ScoreTaskViewModel) : Observer<CheckAwardBean?> {
    override fun onChanged(it: CheckAwardBean?) {
        if (it!!.success) viewModel.toastStr.value = "领取成功"
    }
}
