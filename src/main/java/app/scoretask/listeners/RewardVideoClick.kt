/*
 * Starts a reward video ad tagged with the given custom string, then closes the dialog that
 * offered it; unlike VideoAdSubmitClick, it leaves showVideoDialog unchanged.
 */
package app.scoretask.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class RewardVideoClick(
    private val activity: ScoreTaskActivity,
    private val custom: String,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showRewardVideoAd(custom)
        dialog.dismiss()
    }
}
