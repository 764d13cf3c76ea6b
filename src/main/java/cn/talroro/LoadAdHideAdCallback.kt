package cn.talroro

import ad.base.AdMain
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Reward video load callback of the detail page. Type 1 shows the ad with
 * mMyRewardAdInteractionListener1, any other type with mMyRewardAdInteractionListener2.
 */
class LoadAdHideAdCallback(
    private val type: Int,
    private val fragment: VideoDetailFragment
) : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, message: String?) {
        LogUtils.e("激励视频广告onError code = $code msg = $message")
        fragment.mViewModel.submitting.value = false
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
    }

    override fun onRewardVideoCached() {
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        AdMain.showRewardVideoAd(
            fragment.activity, ad,
            if (type == 1) fragment.mMyRewardAdInteractionListener1 else fragment.mMyRewardAdInteractionListener2
        )
    }
}
