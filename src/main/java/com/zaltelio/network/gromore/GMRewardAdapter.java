/*
 * Adapts a rewarded video ad from the mediation SDK to the UMNCustomRewardAdapter contract.
 * loadRewardAd checks that the app id and slot id are present and initializes the SDK through
 * GMInitManager. It then calls loadAd right away if the SDK config is already loaded, or through
 * mSettingConfigCallback once the config arrives. loadAd needs an Activity context and registers
 * listeners on a new GMRewardAd before loading. It reports success only when the video is cached
 * and forwards playback events to eventListener. show plays the ad, and destory releases it and
 * unregisters the config callback.
 */
package com.zaltelio.network.gromore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.zaltelio.adtype.reward.api.UMNRewardParams;
import com.zaltelio.adtype.reward.custom.UMNCustomRewardAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.common.adapter.AdapterConsts;
import com.zaltelio.core.utils.error.ErrorInfo;

public class GMRewardAdapter extends UMNCustomRewardAdapter {

    /**
     * Log tag made of customTag followed by the network name from GMInitManager.
     */
    private final String tags;
    public GMRewardAd mGMRewardAd;

    public GMRewardAdapter() {
        // getInstance is called at construction and its result is discarded.
        GMInitManager.getInstance();
        tags = customTag + GMInitManager.getName();
    }

    @SuppressLint("WrongConstant")
    private void loadAd() {
        // The SDK ad object is built from an Activity, so any other context ends the load with
        // error -1019 and nothing is requested.
        if (mContext == null || !(mContext instanceof Activity)) {
            loadListener.onNoAdError(new ErrorInfo("-1019", GMInitManager.getName() + " context 不能转换为activity").setInfo(absUbixInfo));
            return;
        }
        // Each load creates a new GMRewardAd that replaces the one from any earlier load.
        mGMRewardAd = new GMRewardAd((Activity) mContext, mBaseAdConfig.mSdkConfig.slotId);

        // devConfig must be a UMNRewardParams; its orientation is copied into the slot.
        UMNRewardParams params = (UMNRewardParams) mBaseAdConfig.devConfig;

        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setUseSurfaceView(false)
                .setMuted(isMute)
                .setOrientation(params.orientation)
                .setBidNotify(false)
                .build();

        // Listeners are attached before the load starts. Each callback checks eventListener for
        // null and, if it is null, only logs.
        mGMRewardAd.setRewardAdListener(new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                showLog(tags, "onRewardClick");
                if (eventListener!=null){
                    eventListener.onAdClick(absUbixInfo);
                }
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                showLog(tags, "onReward");
                if (eventListener!=null){
                    eventListener.onRewardVerify(absUbixInfo);
                }
            }

            @Override
            public void onRewardedAdShow() {
                showLog(tags, "onRewardedAdShow");
                if (eventListener!=null){
                    try {
                        // The shown price is parsed from a string and truncated to int, so "8.5"
                        // stores 8. A failure is logged, and the show and video-start events are
                        // still sent, in that order.
                        if (mGMRewardAd.getShowEcpm() != null){
                            double price = Double.parseDouble(mGMRewardAd.getShowEcpm().getPreEcpm());
                            showLog(AdapterConsts.TAG, "---price: onRewardVideoCached " + price);
                            absUbixInfo.setShowEcpm((int) price);
                        }
                    } catch (Exception e) {
                        showLog(AdapterConsts.TAG, "获取展示价格失败");
                    }
                    eventListener.onAdShow(absUbixInfo);
                    eventListener.onVideoPlayStart(absUbixInfo);
                }

            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                showLog(tags, new StringBuilder("onRewardedAdShowFail ").append(adError.message).toString());
                if (eventListener != null) {
                    // Show failures use code -1001 with the SDK's code, and the network name is
                    // prefixed to the SDK message.
                    eventListener.onShowError(new ErrorInfo("-1001","播放失败",adError.code + "", GMInitManager.getName() + adError.message).setInfo(absUbixInfo));
                }
            }

            @Override
            public void onRewardedAdClosed() {
                showLog(tags, "onRewardedAdClosed");
                if (eventListener!=null){
                    eventListener.onAdDismiss(absUbixInfo);
                }
            }

            @Override
            public void onVideoComplete() {
                showLog(tags, "onVideoComplete");
                if (eventListener!=null){
                    eventListener.onVideoPlayComplete(absUbixInfo);
                }
            }

            @Override
            public void onVideoError() {
                showLog(tags, "onVideoError");
                if (eventListener!=null){
                    // A video error reuses -1001 with fixed text, because this callback receives
                    // no error details.
                    eventListener.onShowError(new ErrorInfo("-1001","播放失败","-1001","播放失败").setInfo(absUbixInfo));
                }
            }

            @Override
            public void onSkippedVideo() {
                showLog(tags, "onSkippedVideo");
                if (eventListener!=null){
                    eventListener.onVideoSkip(absUbixInfo);
                }
            }
        });
        mGMRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                // Nothing is reported here; load success waits for onRewardVideoCached.
                showLog(tags, "onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached() {
                try {
                    showLog(tags, "onRewardVideoCached");
                    if (loadListener != null) {
                        try {
                            // The bidding price is stored only when bidType is 1 and is parsed and
                            // truncated as on show. Cache success is reported whether or not that
                            // step fails.
                            if (mGMRewardAd.getBestEcpm() != null) {
                                if (mBaseAdConfig.mSdkConfig.bidType == 1) {
                                    double price = Double.parseDouble(mGMRewardAd.getBestEcpm().getPreEcpm());
                                    showLog(AdapterConsts.TAG, "----price onRewardVideoCached:" + price);
                                    absUbixInfo.setBiddingEcpm((int) price);
                                }
                            }
                        } catch (Exception e) {
                            showLog(AdapterConsts.TAG, "获取价格失败");
                        }
                        loadListener.onAdCacheSuccess(absUbixInfo);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                showLog(tags, new StringBuilder()
                        .append("   onError code:").append(adError.code)
                        .append("  msg:").append(adError.message)
                        .append("   ")
                        .append(mGMRewardAd.getAdLoadInfoList().toString())
                        .toString());
                if (loadListener != null) {
                    // Load failures map to -1000, with the SDK's code and the network name
                    // prefixed to its message.
                    loadListener.onNoAdError(new ErrorInfo("-1000","没有广告填充",adError.code + "", GMInitManager.getName() + adError.message).setInfo(absUbixInfo));
                }
            }
        });
    }

    @Override
    public boolean isValid() {
        if (mGMRewardAd != null) {
            // False until a load has created the ad object; after that it follows the SDK's
            // readiness.
            return mGMRewardAd.isReady();
        }
        return false;
    }

    @Override
    public void show(Activity activity) {
        if (mGMRewardAd != null && activity != null) {
            // Does nothing when no ad was created or the activity is null.
            mGMRewardAd.showRewardAd(activity);
        }
    }

    @Override
    public void destory() {
        try {
            if (mGMRewardAd != null) {
                mGMRewardAd.destroy();
            }
            // The config callback is unregistered even if no ad object exists, because it may have
            // been registered while waiting for config.
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered only by loadGroMoreConfig when the SDK config is not yet loaded; its configLoad
     * starts the actual ad load.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //配置加载回调
            showLog(AdapterConsts.TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    @Override
    public void loadRewardAd(Context mContext, BaseAdConfig mBaseAdConfig) {
        // Stored before any check because loadAd later needs it as an Activity.
        this.mContext = mContext;
        createADInfo(mBaseAdConfig);

        // Both the app id and adsSlotid must be non-empty. Otherwise error 500302 is reported and
        // the SDK is not initialized.
        if (!(TextUtils.isEmpty(mBaseAdConfig.mSdkConfig.appId) || TextUtils.isEmpty(adsSlotid))) {
            GMInitManager.getInstance().initSDK(mContext, mBaseAdConfig, new InitCallback() {
                @Override
                public void onSuccess() {
                    loadGroMoreConfig();
                }

                @Override
                public void onError(Throwable e) {
                    if (loadListener != null) {
                        // Init failures carry code 500041 and the exception message.
                        loadListener.onNoAdError(new ErrorInfo("500041", GMInitManager.getName() + "初始化失败 " + e.getMessage()).setInfo(absUbixInfo));
                    }
                }
            });
        } else {
            if (loadListener != null) {
                loadListener.onNoAdError(new ErrorInfo("500302",GMInitManager.getName() + "appid或 slotid 为空").setInfo(absUbixInfo));
            }
        }
    }

    private void loadGroMoreConfig() {
        // If the config is already loaded, the ad loads at once. Otherwise mSettingConfigCallback
        // is registered and loads the ad when the config arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            showLog(AdapterConsts.TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            showLog(AdapterConsts.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //设置config加载回调，并去加载config
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
}
