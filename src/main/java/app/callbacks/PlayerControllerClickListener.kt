/*
 * Routes each click from the player controller to the activity or its view model by view id. Some
 * ids act at once, such as feedback, replay, reparse, next episode, cast and danmaku, while others
 * open dialogs built from the view model's current speed, episode or source state with a listener
 * bound to the activity. Ids with empty branches are accepted and ignored, and any other id
 * matches no branch.
 */
package app.callbacks

import android.view.View
import cn.talroro.PipStartListener
import cn.talroro.PlayListDialog
import cn.talroro.PlayerViewModel
import cn.talroro.PlaySourceChangeListener
import cn.talroro.PlaySourceDialogLandSpace
import cn.talroro.R
import cn.talroro.SelectionChangeListener
import cn.talroro.SpeedChangeListener
import cn.talroro.SpeedListDialog
import cn.talroro.VideoDetailsActivity
import cn.talroro.normal.ControllerClickListener
import com.blankj.utilcode.util.LogUtils
import com.welvovel.base.util.ToastUtil

/**
 * 播放器控制器点击监听器：映射 [VideoDetailsActivity] 中的匿名 ControllerClickListener 对象。
 *
 * @property activity VideoDetailsActivity
 */
class PlayerControllerClickListener(
    private val activity: VideoDetailsActivity
) : ControllerClickListener {

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btError -> activity.mViewModel.feedback(0, false, true)
            R.id.btReplay -> activity.mViewModel.changePlaySource(0)
            R.id.tv_av_hd -> activity.mViewModel.parseData()
            R.id.iv_av_back, R.id.iv_av_back1, R.id.iv_av_back2 -> {
                LogUtils.i("bds", "back===========")
                activity.onBackPressed()
            }

            R.id.imgTz, R.id.imgTzH -> {}
            R.id.iv_av_pip -> {
                // Picture-in-picture needs playback already running; then requePer gets a
                // PipStartListener for the activity, otherwise the user is asked to retry once the
                // play address has loaded.
                if (activity.videoView.isPlaying) {
                    activity.requePer(PipStartListener(activity))
                } else {
                    ToastUtil.show("等待播放地址获取完成在尝试。")
                }
            }

            R.id.iv_av_next -> activity.mViewModel.changeNextSelection()
            R.id.tv_av_speed -> {
                // With no speed chosen yet the dialog is given -1 as its selected index.
                if (activity.mViewModel.mSpeedIndex.value != null) {
                    SpeedListDialog(
                        activity,
                        activity.mViewModel.mSpeedIndex.value!!.toInt(),
                        SpeedChangeListener(activity)
                    ).show()
                } else {
                    SpeedListDialog(activity, -1, SpeedChangeListener(activity)).show()
                }
            }

            R.id.tv_av_selected -> {
                PlayListDialog(
                    activity, activity.mViewModel.mUrlIndex,
                    activity.mViewModel.mPlayList.toMutableList(),
                    SelectionChangeListener(activity)
                ).show()
            }

            R.id.tvPlaySource -> {
                PlaySourceDialogLandSpace(
                    activity,
                    activity.mViewModel.mPlaySourceIndex,
                    activity.mViewModel.mPlayFromList,
                    PlaySourceChangeListener(activity)
                ).show()
            }

            R.id.iv_av_miracast -> {
                activity.mViewModel.showHideCastFragment(true)
            }

            R.id.tvPayButton, R.id.tvEndPayButton, R.id.tvUpdateButton, R.id.tvEndUpdateButton -> {}
            R.id.btn_pop_danmaku -> {
                // The danmaku text travels in the button's tag; a tag that is not a String makes
                // this cast throw.
                val content = view.tag as String
                activity.mViewModel.sendDM(content)
            }

            R.id.iv_av_danmaku -> {
                activity.mViewModel.switchDM()
            }
        }
    }
}
