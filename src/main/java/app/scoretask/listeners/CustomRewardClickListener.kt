/*
 * Click handler that starts a reward video for a given custom tag: it marks the view model busy,
 * stores the tag on the activity, then builds and loads a fresh ad.
 */
package app.scoretask.listeners

import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADRewardVideoAd
import com.welvovel.base.util.AdConfig

class CustomRewardClickListener(private val activity: ScoreTaskActivity, private val custom: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.submitting.value = true
        activity.custom = custom
        val adParam = ADMParams.Builder().slotId(AdConfig.reward_viddeo_place_id).build()
        // Releases any earlier ad before replacing it.
        activity.adRewardVideoAd?.destory()
        activity.adRewardVideoAd =
            ADRewardVideoAd(activity, adParam, ScoreTaskActivity.SignRewardVideoListener(activity, custom))
        activity.adRewardVideoAd!!.loadAD()
    }
}
