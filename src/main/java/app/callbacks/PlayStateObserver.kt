/*
 * Maps play-state codes to actions on the details activity; null and any code other than 1, 3 and
 * 4 do nothing.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailsActivity

class PlayStateObserver(val activity: VideoDetailsActivity,
                        val viewModel: PlayerViewModel) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        when (integer) {
            1 -> activity.getStartViewAd()
            // Codes 3 and 4 both play mPlayUrl and call initDM, but 3 acts only while the activity
            // is not finishing and 4 only while isHandelIng is set.
            3 -> if (!activity.isFinishing) {
                activity.startPlay(viewModel.mPlayUrl.value.toString())
                activity.mViewModel.initDM()
            }
            4 -> if (activity.isHandelIng) {
                activity.startPlay(viewModel.mPlayUrl.value.toString())
                activity.mViewModel.initDM()
            }
        }

    }
}
