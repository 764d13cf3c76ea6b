/*
 * Starts ScoreInfoActivity with a plain explicit Intent built from the score task activity
 * whenever the bound view is clicked; no extras or result code are involved.
 */
package app.scoretask.listeners

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreInfoActivity
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class OpenScoreInfoClick(
    private val activity: ScoreTaskActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(
                activity,
                ScoreInfoActivity::class.java
            )
        )
    }
}
