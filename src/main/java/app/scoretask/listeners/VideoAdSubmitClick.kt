/*
 * Confirms the video ad prompt: it sets showVideoDialog so the next ScoreTaskObserver update can
 * offer another video, starts the ad tagged with custom, then closes the prompt.
 */
package app.scoretask.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class VideoAdSubmitClick(
    private val activity: ScoreTaskActivity,
    private val custom: String,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showVideoDialog = true
        activity.showRewardVideoAd(custom)
        dialog.dismiss()
    }
}
