/*
 * Click handler that opens the score task screen from the score shop, waiting for a result under
 * request code 999.
 */
package app.scoretask.listeners

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreShopActivity
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class ScoreTaskClickListener(private val activity: ScoreShopActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // ScoreTaskItemClickListener can send back result code 1 when a task leads elsewhere.
        activity.startActivityForResult(Intent(activity.mContext, ScoreTaskActivity::class.java), 999)
    }
}
