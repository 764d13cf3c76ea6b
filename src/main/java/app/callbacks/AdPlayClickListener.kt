/*
 * Handles the play/pause tap on the player controller by deciding whether to show an interstitial
 * ad first.
 */
package app.callbacks

import android.text.TextUtils
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailsActivity
import cn.talroro.normal.ControllerPlayClickListener
import com.welvovel.base.AppConfig

class AdPlayClickListener(
    private val activity: VideoDetailsActivity
) : ControllerPlayClickListener {
    override fun onClick() {
        //播放暂停按钮
        //判断是否观看广告
        if (!TextUtils.isEmpty(AppConfig.getAdId(28))) {
            // Seconds are compared: currentTimeMillis is divided by 1000 before checking
            // free_time, and the ad shows only past that point while before_play_reset is still 0.
            if (System.currentTimeMillis() / 1000 > AppConfig.getConfigInfo()!!.free_time) {
                val viewModel = activity.mViewModel
                val vodBean = viewModel.mVodBean.value
                if (vodBean != null && vodBean!!.before_play_reset == 0) {
                    activity.showInterstitialAd()
                }
            }
        }
    }
}
