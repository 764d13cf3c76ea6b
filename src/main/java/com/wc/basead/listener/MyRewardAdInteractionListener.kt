/*
 * Gives every reward video callback an empty body, so an open subclass can override only the
 * events it needs.
 */
package com.wc.basead.listener

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

open class MyRewardAdInteractionListener :TTRewardVideoAd.RewardAdInteractionListener{

    override fun onAdShow() {
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
    }

    override fun onVideoComplete() {

    }

    override fun onVideoError() {

    }

    /**
     * Both reward callbacks here discard their arguments, so reward results reach the app only
     * through a subclass override.
     */
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {

    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {

    }

    override fun onSkippedVideo() {

    }
}
