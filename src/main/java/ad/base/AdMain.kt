/*
 * Loads ads through TTAdSdk and places rendered feed ads into a container. loadBannerAd requests
 * one feed ad and hands the first result to showExpressView, which attaches a render listener,
 * starts rendering, and only on success swaps the ad view into the FrameLayout. loadReward,
 * showFeedAd and showQuitFeedAd only build an AdSlot and pass results to a caller-supplied
 * listener. A loaded reward video is shown in a separate later call to showRewardVideoAd.
 */
package ad.base

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.wc.basead.listener.MyRewardAdInteractionListener

object AdMain {

    /**
     * Does nothing for a null ad. The listener is registered before render() below because the
     * rendered view only arrives through onRenderSuccess; a render failure leaves the container as
     * it was.
     */
    fun showExpressView(activity: Activity?, adView: TTFeedAd?, frameLayout: FrameLayout) {
        adView?.let {
            adView.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onAdClick() {
                }

                override fun onAdShow() {
                }

                override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
                }

                override fun onRenderSuccess(p0: View?, p1: Float, p2: Float, p3: Boolean) {
                    it.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                        override fun onCancel() {

                        }

                        override fun onSelected(p0: Int, p1: String?, p2: Boolean) {
                            // Choosing any dislike option empties the whole container, not just
                            // the ad view.
                            frameLayout.removeAllViews()
                        }

                        override fun onShow() {
                        }
                    })
                    val view = it.adView
                    if (view != null) {
                        // Clearing first makes a second successful render replace the previous ad
                        // instead of stacking beside it.
                        frameLayout.removeAllViews()
                        // Android allows a view only one parent and addView throws if it is still
                        // attached, so it is detached first.
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeView(view)
                        }
                        LogUtils.e(
                            "measuredWidth+measuredHeight",
                            "" + it.adView.measuredWidth + "===" + it.adView.measuredHeight
                        )
                        frameLayout.addView(view)
                    }
                }
            })
            it.render()
        }
    }

    /**
     * title appears only in the error log. The AdNative uses the container's context; mActivity
     * only reaches the dislike callback. A null or empty ad list gives null from firstOrNull, so
     * nothing is shown.
     */
    fun loadBannerAd(
        mActivity: Activity?,
        title: String = "搜索结果banner广告",
        mAdUnitId: String?,
        bannerContainer: FrameLayout
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdUnitId)
            .setAdCount(1)
            .build()
        TTAdSdk.getAdManager().createAdNative(bannerContainer.context).loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                LogUtils.e("$title onError code = $code msg = $message")
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                showExpressView(mActivity, ads?.firstOrNull(), bannerContainer)
            }
        })
    }

    /**
     * Only loads: the ad arrives in the caller's listener and is shown later, e.g. via
     * showRewardVideoAd. The slot is fixed to vertical orientation.
     */
    fun loadReward(
        mActivity: Activity?,
        mAdUnitId: String?,
        myRewardVideoAdListener: TTAdNative.RewardVideoAdListener,
        media_extra: String = ""
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdUnitId)
            .setMediaExtra(media_extra)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        TTAdSdk.getAdManager().createAdNative(mActivity).loadRewardVideoAd(adSlot, myRewardVideoAdListener)
    }

    fun loadReward2(
        mActivity: Activity?,
        mAdUnitId: String?,
        myRewardVideoAdListener: TTAdNative.RewardVideoAdListener,
        media_extra: String = ""
    ) {

    }


    fun showAdSlotInterstitial(activity: Activity) {


    }

    /**
     * Only loads count feed ads (default 1) for the caller's listener; nothing is rendered or
     * added to a view here.
     */
    fun showFeedAd(
        content: Context,
        mAdUnitId: String,
        gMNativeAdLoadCallback: TTAdNative.FeedAdListener,
        count: Int = 1
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdUnitId)
            .setAdCount(count)
            .build()
        TTAdSdk.getAdManager().createAdNative(content).loadFeedAd(adSlot, gMNativeAdLoadCallback)
    }

    fun showFeedAd2(
        content: Context,
        w: Int, h: Int,
        mAdUnitId: String,
        gMNativeAdLoadCallback: TTAdNative.FeedAdListener,
        count: Int = 1
    ) {

    }


    fun showQuitFeedAd(
        content: Context,
        mAdUnitId: String,
        w: Float,
        gMNativeAdLoadCallback: TTAdNative.FeedAdListener,
        count: Int = 1
    ) {
        // Width in dp; height 0 lets the ad fit its content.
        val adSlot = AdSlot.Builder()
            .setCodeId(mAdUnitId)
            .setExpressViewAcceptedSize(w, 0f)
            .setAdCount(count)
            .build()
        TTAdSdk.getAdManager().createAdNative(content).loadFeedAd(adSlot, gMNativeAdLoadCallback)
    }

    /**
     * A null ad skips both calls; the listener is set before showing so it is in place when
     * playback starts.
     */
    fun showRewardVideoAd(
        mActivity: Activity?,
        mTTRewardVideoAd: TTRewardVideoAd?,
        mRewardAdInteractionListener: MyRewardAdInteractionListener
    ) {
        mTTRewardVideoAd?.setRewardAdInteractionListener(mRewardAdInteractionListener)
        mTTRewardVideoAd?.showRewardVideoAd(mActivity)
    }

    /**
     * As a member extension it is callable only where AdMain is in scope; a null view, or one
     * without a ViewGroup parent, is left untouched.
     */
    fun View?.removeFromParent() {
        if (this != null) {
            (this.parent as? ViewGroup)?.let {
                it.removeView(this)
            }
        }
    }
}
