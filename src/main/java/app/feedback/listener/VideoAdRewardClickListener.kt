/*
 * Starts a rewarded video ad from the video feedback confirm dialog. It flags the view model as
 * submitting and builds parameters for the configured reward slot. It then loads a new ad whose
 * callbacks go to FeedbackVideoActivityAdListener and dismisses the dialog.
 */
package app.feedback.listener

import android.app.Dialog
import android.view.View
import cn.melnoto.main.page.feedback.FeedbackVideoActivity
import cn.melnoto.main.page.feedback.FeedbackVideoActivityAdListener
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADRewardVideoAd
import com.welvovel.base.util.AdConfig

class VideoAdRewardClickListener(private val a: FeedbackVideoActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        a.mViewModel.submitting.value = true
        a.mViewModel.submitting.setValue(true)
        val mParams: ADMParams = ADMParams.Builder()
            .slotId(AdConfig.reward_viddeo_place_id)
            .build()
        val adRewardVideoAd = ADRewardVideoAd(a, mParams, FeedbackVideoActivityAdListener(a))
        // Destroys the activity's previous ad first, because the field is overwritten on the next
        // line.
        a.adRewardVideoAd?.destory()
        a.adRewardVideoAd = adRewardVideoAd
        adRewardVideoAd.loadAD()
        dialog.dismiss()
    }


}
