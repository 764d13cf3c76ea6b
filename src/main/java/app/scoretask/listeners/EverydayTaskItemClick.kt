/*
 * Handles taps on task rows by task status: status 0 closes the screen with result code 1 and the
 * activity's own intent, status 1 claims the row's score through the view model, and any other
 * status or a missing item does nothing.
 */
package app.scoretask.listeners

import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class EverydayTaskItemClick(
    private val activity: ScoreTaskActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // The row is looked up in newTaskAdapter, not through the adapter argument.
        val bean = activity.newTaskAdapter.getItem(i)
        if (bean != null && bean.status == 0) {
            activity.setResult(1, activity.intent)
            activity.finish()
        } else if (bean != null && bean.status == 1) {
            activity.mViewModel.getScore(bean.name, bean.score, bean.type)
        }
    }
}
