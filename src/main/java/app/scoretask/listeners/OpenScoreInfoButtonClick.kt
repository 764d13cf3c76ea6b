/*
 * Opens ScoreInfoActivity from the score task screen on click, using the activity as the Intent's
 * context and passing no extras.
 */
package app.scoretask.listeners

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreInfoActivity
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class OpenScoreInfoButtonClick(
    private val activity: ScoreTaskActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(
                activity, ScoreInfoActivity::class.java
            )
        )
    }
}
