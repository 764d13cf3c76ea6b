/*
 * Opens a confirm dialog when an unwatched slot of the video strip is tapped, with its quit button
 * wired to CancelDialogClick and its submit button to VideoAdSubmitClick.
 */
package app.scoretask.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoItemClickListener(private val activity: ScoreTaskActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Slots that ScoreTaskObserver marked true in mShowVideoList count as watched and are
        // ignored.
        if (!activity.mShowVideoList[i]) {
            // The tag is task_type-vod_ad_num from the current bean, for example 1-2, and stays
            // empty when no bean has loaded yet.
            var custom = ""
            activity.mViewModel.mScoreTaskBean.value?.let {
                custom = "${it.task_type}-${it.vod_ad_num}"
            }
            val alertDialog = AlertDialog.Builder(activity, R.style.DefaultDialogStyle).create()
            val view = View.inflate(activity.mContext, R.layout.dialog_video_ad, null)
            view.findViewById<View>(R.id.tv_quit).setOnClickListener(CancelDialogClick(alertDialog))
            view.findViewById<View>(R.id.tv_submit)
                .setOnClickListener(VideoAdSubmitClick(activity, custom, alertDialog))
            alertDialog.setView(view)
            alertDialog.show()
        }
    }
}
