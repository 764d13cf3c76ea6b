/*
 * Routes each new play URL: a source with player_ad 1 raises mShowFromPlayAd instead of playing;
 * otherwise the URL plays on the device, possibly after a start ad, or goes to startCast.
 */
package app.callbacks

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailsActivity
import com.welvovel.base.AppConfig

class PlayUrlObserver(val viewModel: PlayerViewModel, val activity: VideoDetailsActivity) : Observer<String> {
    override fun onChanged(url: String) {
        // Only a non-empty URL gets the player_ad check and stops a visible play ad; an empty one
        // goes straight to the cast decision.
        if (!TextUtils.isEmpty(url)) {
            if (viewModel.mPlayFrom.player_info.player_ad == 1) {
                viewModel.mShowFromPlayAd.value = 1
                return
            }
            if (activity.videoPlayADView.visibility == View.VISIBLE) {
                activity.videoPlayADView.stopAd()
            }
        }
        when (activity.mViewModel.castType.value) {
            // castType 0 or -1 plays on the device; any other value, null included, casts.
            0, -1 -> {
                activity.controller!!.hideJiexi()
                // Start the ad of slot 3 first when it is active and the free time has passed
                val adData = AppConfig.getAdData(3)
                val now = System.currentTimeMillis()
                // now / 1000 turns milliseconds into seconds for the free_time comparison, and
                // before_play_reset must be exactly 0.
                if (adData != null && adData.seconds > 0 && adData.status == 1
                        && now / 1000 > AppConfig.getConfigInfo()!!.free_time!!
                        && viewModel.mVodBean.value?.before_play_reset == 0) {
                    viewModel.mStartAd.value = 1
                } else {
                    activity.startPlay(url)
                    activity.mViewModel.initDM()
                }
            }
            else -> activity.startCast(url)
        }
    }
}
