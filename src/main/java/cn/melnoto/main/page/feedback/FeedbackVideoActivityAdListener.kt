/*
 * Reacts to ADRewardVideoAd events for FeedbackVideoActivity. A close or a load failure only
 * clears the view model's submitting flag. A reward clears the flag, sets isShowAd false and
 * submits the feedback.
 */
package cn.melnoto.main.page.feedback

import android.widget.EditText
import cn.melnoto.main.R
import com.cat.sdk.ad.ADRewardVideoAd

class FeedbackVideoActivityAdListener(private val activity: FeedbackVideoActivity) : ADRewardVideoAd.ADRewardListener {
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
        // The only difference from FeedbackActivityAdListener is that the activity's vod_id is
        // passed as a third argument, with the content read from the box at reward time.
        activity.feedbackViewModel().gbookMessage(activity.checkType, activity.findViewById<EditText>(R.id.et_content).text.toString(), activity.vod_id)
    }

    override fun onADShow() {
    }

    override fun onADVideoPlayComplete() {

    }
}
