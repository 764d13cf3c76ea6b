/*
 * Adapts a GroMore full-screen interstitial to the host's custom interstitial adapter contract.
 * loadInterstitalAd checks the config, initializes the SDK through GMInitManager, and then calls
 * loadGroMoreConfig. loadGroMoreConfig either calls loadAd right away or waits for the SDK's
 * config callback to call it. loadAd creates interstitialAd, attaches the display listener and
 * requests the ad, reporting results to loadListener and eventListener with absUbixInfo attached.
 * show and isValid act only on the interstitialAd that loadAd stores, and destory releases it and
 * removes the pending config callback.
 */
package com.zaltelio.network.gromore;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.zaltelio.adtype.interstital.api.UMNInterstitalParams;
import com.zaltelio.adtype.interstital.custom.UMNCustomInterstitalAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.utils.error.ErrorInfo;

public class GMInterstitialAdapter extends UMNCustomInterstitalAdapter {
    /**
     * Computed once per instance from customTag and the init manager's name, so every log line
     * from this adapter carries the same prefix.
     */
    private final String TAG = customTag + GMInitManager.getInstance().getName();

    private GMInterstitialFullAd interstitialAd;

    /**
     * Held in a field so that destory can unregister the exact instance that loadGroMoreConfig
     * registered.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            showLog(TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };

    private void loadAd() {
        // mContext must be an Activity, because the cast throws ClassCastException for any other
        // Context; loadInterstitalAd sets it before initialization starts.
        interstitialAd = new GMInterstitialFullAd((Activity) mContext, mBaseAdConfig.mSdkConfig.e);
        interstitialAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                showLog(TAG, "onInterstitialShow");
                if (eventListener != null) {
                    try {
                        // getPreEcpm is parsed as a double and truncated to int, so "12.9" is
                        // recorded as 12. A null ecpm, a parse failure or any other exception is
                        // only logged, and onAdShow is still reported.
                        if (interstitialAd.getShowEcpm() != null) {
                            double price = Double.parseDouble(interstitialAd.getShowEcpm().getPreEcpm());
                            showLog(TAG, "price:" + price);
                            absUbixInfo.setShowEcpm((int) price);
                        }
                    } catch (Exception e) {
                        showLog(TAG, "获取展示价格失败");
                    }
                    eventListener.onAdShow(absUbixInfo);
                }
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                showLog(TAG, "onInterstitialShowFail");
                if (eventListener != null) {
                    // The SDK's numeric code and message go into the ErrorInfo beside the
                    // adapter's own fixed code, so the original cause is kept.
                    eventListener.onShowError(new ErrorInfo("-1001", "展示失败",
                            adError.code + "", adError.message).setInfo(absUbixInfo));
                }
            }

            @Override
            public void onInterstitialFullClick() {
                showLog(TAG, "onInterstitialAdClick");
                if (eventListener != null) {
                    eventListener.onAdClick(absUbixInfo);
                }
            }

            @Override
            public void onInterstitialFullClosed() {
                showLog(TAG, "onInterstitialClosed");
                if (eventListener != null) {
                    eventListener.onAdDismiss(absUbixInfo);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        // devConfig is cast to the interstitial params, whose width and height set the requested
        // image size.
        mParams = (UMNInterstitalParams) mBaseAdConfig.devConfig;
        // The slot always asks for portrait orientation and takes its mute state from isMute.
        GMAdSlotInterstitialFull mAdSlotNative = new GMAdSlotInterstitialFull.Builder()
                .setImageAdSize(mParams.width, mParams.height)
                .setBidNotify(true)
                .setMuted(isMute)
                .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                .build();
        interstitialAd.loadAd(mAdSlotNative, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                // Success is not reported at this stage; the cached callback below reports it once
                // the ad can be shown.
                showLog(TAG, "onInterstitialFullAdLoad");
            }

            @Override
            public void onInterstitialFullCached() {
                showLog(TAG, "onInterstitialFullCached");
                if (loadListener != null) {
                    try {
                        if (interstitialAd.getBestEcpm() != null) {
                            // The bidding price is recorded only when k equals 1, using the same
                            // truncation to int as the show price.
                            if (mBaseAdConfig.mSdkConfig.k == 1) {
                                double price = Double.parseDouble(interstitialAd.getBestEcpm().getPreEcpm());
                                showLog(TAG, "price:" + price);
                                absUbixInfo.setBiddingEcpm((int) price);
                            }
                        }
                    } catch (Exception e) {
                        showLog(TAG, "获取价格失败");
                    }
                    // Cache success is reported even when no price could be read, and in that case
                    // the bidding ecpm stays unset.
                    loadListener.onAdCacheSuccess(absUbixInfo);
                }
            }

            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // The SDK's per-source load info is added to the log to help diagnose missing
                // fill.
                showLog(TAG, "onInterstitialLoadFail: " + adError.message + "  " + interstitialAd.getAdLoadInfoList().toString());
                if (loadListener != null) {
                    loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", adError.code + "", adError.message).setInfo(absUbixInfo));
                }
            }
        });
    }

    @Override
    public void loadInterstitalAd(Context context, BaseAdConfig mBaseAdConfig) {
        // Stored before initialization because loadAd runs later, inside asynchronous callbacks,
        // and casts this context.
        this.mContext = context;
        showLog(TAG, "loadInterstitalAd mubixSlotId: " + adsSlotid);
        createADInfo(mBaseAdConfig);

        // Both d and adsSlotid must be non-empty, since TextUtils.isEmpty treats null and ""
        // alike. Otherwise an error is reported at once and the SDK is never initialized.
        if (!TextUtils.isEmpty(mBaseAdConfig.mSdkConfig.d) && !TextUtils.isEmpty(adsSlotid)) {
            GMInitManager.getInstance().initSDK(context, mBaseAdConfig, new InitCallback() {
                @Override
                public void onSuccess() {
                    // Initialization success alone does not load an ad; the mediation config must
                    // also be available first.
                    loadGroMoreConfig();
                }

                @Override
                public void onError(Throwable error) {
                    if (loadListener != null) {
                        loadListener.onNoAdError(new ErrorInfo("500041", GMInitManager.getInstance().getName() + "初始化失败 " + error.getMessage()).setInfo(absUbixInfo));
                    }
                }
            });
        } else {
            if (loadListener != null) {
                loadListener.onNoAdError(new ErrorInfo("500302", GMInitManager.getInstance().getName() + "appid或 slotid 为空").setInfo(absUbixInfo));
            }
        }
    }

    @Override
    public void show(Activity activity) {
        // A null or finishing activity, or an ad that loadAd has not created yet, makes show a
        // silent no-op with no error callback.
        if (activity != null && !activity.isFinishing()) {
            if (interstitialAd != null) {
                interstitialAd.showAd(activity);
            }
        }
    }

    @Override
    public boolean isValid() {
        // Before loadAd has run this returns false; afterwards readiness depends entirely on the
        // SDK's isReady.
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    @Override
    public void destory() {
        // Any exception from destroy or unregister is only printed, so callers never see a failure
        // here.
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            // Unregistering runs even when no ad exists, so a config callback still pending cannot
            // fire loadAd after teardown.
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadGroMoreConfig() {
        // If the SDK already has its config, the ad loads at once; otherwise
        // mSettingConfigCallback calls loadAd when the config arrives.
        if (GMMediationAdSdk.configLoadSuccess()) {
            showLog(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            showLog(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }
}
