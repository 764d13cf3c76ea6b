/*
 * Dismisses whichever dialog the activity holds in its dialog field when clicked, and does nothing
 * when that field is null.
 */
package app.scoretask.listeners

import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class CloseTaskDialogClick(
    private val activity: ScoreTaskActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.dialog?.dismiss()
    }
}
