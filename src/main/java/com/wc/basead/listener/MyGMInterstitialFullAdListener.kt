/*
 * Gives every callback of the SDK full-screen video listener an empty body, so an open subclass
 * overrides only the events it handles.
 */
package com.wc.basead.listener

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

open class MyGMInterstitialFullAdListener(var title:String = "首页插屏广告"):
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {

    }

    override fun onAdVideoBarClick() {

    }

    override fun onAdClose() {

    }

    override fun onVideoComplete() {

    }

    override fun onSkippedVideo() {

    }

}
