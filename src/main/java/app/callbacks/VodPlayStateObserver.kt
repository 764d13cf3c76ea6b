/*
 * Maps an observed integer state onto the ad view and playback: 1 starts the ad, 3 stops it and
 * plays mPlayUrl, 4 only stops it, and 2, null or any other value does nothing.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailsActivity
import com.welvovel.base.bean.VodBean

class VodPlayStateObserver (
    private val activity: VideoDetailsActivity,
    private val viewModel: PlayerViewModel
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val state = t as Int?
        if (state != null && state == 1) {
            activity.videoPlayADView.startAd()
        } else if (state != null && state == 2) {
        } else if (state != null && state == 3) {
            // player_ad is zeroed on the selected mPlayFromList entry and on mPlayFrom, and the
            // list entry is skipped when mPlaySourceIndex is -1.
            if (viewModel.mPlaySourceIndex != -1) {
                val bean = viewModel.mPlayFromList[viewModel.mPlaySourceIndex]
                bean.player_info.player_ad = 0
            }
            viewModel.mPlayFrom.player_info.player_ad = 0
            activity.videoPlayADView.stopAd()
            val vodBean = viewModel.mVodBean.value
            // Setting 1 stops AdPlayClickListener from showing its interstitial, because that
            // check needs 0.
            vodBean?.before_play_reset = 1
            // mPlayUrl must already hold a value or the !! throws, and initDM runs after
            // startPlay.
            activity.startPlay(viewModel.mPlayUrl.value!!)
            activity.mViewModel.initDM()
        } else if (state != null && state == 4) {
            activity.videoPlayADView.stopAd()
        }
    }
}
