/*
 * Click handler on the user page that starts a reward video: it marks the view model busy, builds
 * an ad for the reward slot with the fragment's listener, loads it, then closes any open dialog.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.user.UserFragment2
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADRewardVideoAd
import com.welvovel.base.util.AdConfig

class RewardVideoClickListener(private val userFragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        userFragment.mViewModel.submitting.value = true
        val adParam = ADMParams.Builder().slotId(AdConfig.reward_viddeo_place_id).build()
        // Kept on the fragment, and each tap releases and replaces any earlier ad object.
        userFragment.adRewardVideoAd?.destory()
        userFragment.adRewardVideoAd = ADRewardVideoAd(
            userFragment.activity,
            adParam,
            UserFragment2.SignAdRewardListener(userFragment)
        )
        // Loading starts right after creation; outcomes arrive through SignAdRewardListener.
        userFragment.adRewardVideoAd!!.loadAD()
        // The dialog closes once loading starts, without waiting for the ad to finish.
        userFragment.dialog?.dismiss()
    }
}
