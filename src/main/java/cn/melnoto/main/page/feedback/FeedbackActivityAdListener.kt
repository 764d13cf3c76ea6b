/*
 * Reacts to reward video ad events for FeedbackActivity. Closing the ad or failing to load it only
 * clears the view model's submitting flag. Earning the reward clears the flag, turns isShowAd off
 * and sends the feedback.
 */
package cn.melnoto.main.page.feedback

import android.widget.EditText
import cn.melnoto.main.R
import com.cat.sdk.ad.ADRewardVideoAd

class FeedbackActivityAdListener(private val activity: FeedbackActivity) : ADRewardVideoAd.ADRewardListener {
    override fun onADClick() {
    }

    override fun onADClose() {
        activity.feedbackViewModel().submitting.value = false
    }

    override fun onADLoadStart() {
    }

    override fun onADLoadSuccess(vendor: String) {

    }

    override fun onADLoadedFail(code: Int, msg: String) {
        activity.feedbackViewModel().submitting.value = false
    }

    override fun onADReward() {
        activity.feedbackViewModel().submitting.value = false
        activity.isShowAd = false
        // The content is read from the box at the moment the reward arrives, together with the
        // activity's current checkType.
        activity.feedbackViewModel().gbookMessage(activity.checkType, activity.findViewById<EditText>(R.id.et_content).text.toString())
    }

    override fun onADShow() {
    }

    override fun onADVideoPlayComplete() {

    }
}
