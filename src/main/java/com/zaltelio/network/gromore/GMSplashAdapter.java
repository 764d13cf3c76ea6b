/*
 * Adapts a GroMore splash ad to the UMN custom splash adapter contract. The flow runs loadSplashAd
 * → SDK init → loadGroMoreConfig → loadAd. If the mediation config is not yet present, the step is
 * deferred through mSettingConfigCallback, whose configLoad calls loadAd. loadAd creates
 * mTTSplashAd and wires two listeners: show-time events go to eventListener and load results go to
 * loadListener. show, isValid and destory all work on that same ad instance, so they only act
 * after loadAd has run.
 */
package com.zaltelio.network.gromore;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.zaltelio.adtype.splash.api.UMNSplashParams;
import com.zaltelio.adtype.splash.custom.UMNCustomSplashAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.utils.SizeUtils;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.BaseUtils;

import java.lang.ref.WeakReference;

public class GMSplashAdapter extends UMNCustomSplashAdapter {
    /**
     * Combines the inherited customTag with the init manager's name, so every log line from this
     * adapter carries the network name.
     */
    private final String TAG = customTag + GMInitManager.getInstance().getName();


    @Override
    public void destory() {
        // mTTSplashAd exists only after loadAd, so a destroy before any load skips it. The
        // callback is still unregistered in case loadGroMoreConfig registered it and the config
        // never arrived. Any exception from that is printed and not rethrown.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
        try {
            GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean isValid() {
        // Returns false until loadAd has created the ad; after that, readiness is whatever the
        // SDK's isReady reports.
        if (mTTSplashAd != null) {
            return mTTSplashAd.isReady();
        }
        return false;
    }

    /**
     * Created in loadAd and read by both listeners, show, isValid and destory; each loadAd call
     * replaces it.
     */
    private GMSplashAd mTTSplashAd;
    /**
     * Holds the caller's context weakly; loadAd casts what it yields to Activity, so loadSplashAd
     * needs an Activity context.
     */
    private WeakReference<Context> mActivityWeakRef;
    private GMSettingConfigCallback mSettingConfigCallback;

    {
        // One callback instance per adapter, so the object registered in loadGroMoreConfig is the
        // same one destory unregisters.
        mSettingConfigCallback = new GMSettingConfigCallback() {
            @Override
            public void configLoad() {
                showLog(TAG, "load ad 在config 回调中加载广告");
                loadAd();
            }
        };
    }

    @Override
    public void loadSplashAd(Context context, BaseAdConfig config) {
        createSplashInfo(config);
        mActivityWeakRef = new WeakReference<>(context);
        // Both appId and slotId must be non-empty; otherwise no init is attempted and the load
        // fails at once with the 500302 code.
        if (!TextUtils.isEmpty(config.mSdkConfig.appId) && !TextUtils.isEmpty(config.mSdkConfig.slotId)) {
            // Initialises with the application context from BaseUtils rather than the caller's
            // context; only onSuccess continues the flow.
            GMInitManager.getInstance().initSDK(BaseUtils.getContext(), config, new InitCallback() {
                @Override
                public void onError(Throwable e) {
                    if (loadListener != null) {
                        String reason = GMInitManager.getInstance().getName() + "初始化失败 " + e.getMessage();
                        loadListener.onNoAdError(new ErrorInfo("500041", reason).setInfo(splashInfo));
                    }
                }

                @Override
                public void onSuccess() {
                    loadGroMoreConfig();
                }
            });
        } else {
            if (loadListener != null) {
                String reason = GMInitManager.getInstance().getName() + "appid或 slotid 为空";
                loadListener.onNoAdError(new ErrorInfo("500302", reason).setInfo(splashInfo));
            }
        }
    }

    private void loadGroMoreConfig() {
        // When the SDK already holds its config, the ad is requested immediately; otherwise the
        // request waits for configLoad.
        if (GMMediationAdSdk.configLoadSuccess()) {
            showLog(TAG, "load ad 当前config配置存在，直接加载广告");
            loadAd();
        } else {
            showLog(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // the ad is loaded from configLoad() once the config arrives
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd() {
        showLog(TAG, "------loadAd " + mBaseAdConfig.mSdkConfig.slotName);
        // These 1080x1920 pixel defaults apply only when devConfig is not UMNSplashParams;
        // otherwise the dp width and height are converted to pixels.
        int wpx = 1080;
        int hpx = 1920;
        if (mBaseAdConfig.devConfig instanceof UMNSplashParams) {
            UMNSplashParams splashParams = (UMNSplashParams) mBaseAdConfig.devConfig;
            wpx = SizeUtils.dp2px(splashParams.width);
            hpx = SizeUtils.dp2px(splashParams.height);
        }
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(wpx, hpx)
                .setSplashPreLoad(true)
                .setMuted(true)
                .setBidNotify(true)
                .build();

        // If the weakly held context has been collected, get() returns null and that null is what
        // the ad receives.
        mTTSplashAd = new GMSplashAd((Activity) mActivityWeakRef.get(), mBaseAdConfig.mSdkConfig.slotId);
        // The show listener is attached before loadAd, so it is in place for every event once the
        // ad is shown.
        mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {

            @Override
            public void onAdClicked() {
                showLog(TAG, "onAdClick");
                if (eventListener != null) {
                    eventListener.onAdClick(splashInfo);
                }
            }

            @Override
            public void onAdDismiss() {
                showLog(TAG, "onAdDismissed");
                if (eventListener != null) {
                    eventListener.onAdDismiss(splashInfo);
                }
            }

            @Override
            public void onAdShow() {
                showLog(TAG, "onAdShow");
                if (eventListener != null) {
                    try {
                        // The pre-eCPM string is parsed and truncated to int, e.g. "12.7" becomes
                        // 12. A parse failure is only logged, and onAdShow still fires.
                        if (mTTSplashAd.getShowEcpm() != null) {
                            double price = Double.parseDouble(mTTSplashAd.getShowEcpm().getPreEcpm());
                            showLog(TAG, "price:" + price);
                            splashInfo.setShowEcpm((int) price);
                        }
                    } catch (Exception e) {
                        showLog(TAG, "获取展示价格失败");
                    }
                    eventListener.onAdShow(splashInfo);
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                showLog(TAG, "onAdShowFail");
                if (eventListener != null) {
                    eventListener.onShowError(new ErrorInfo("-1001", "展示失败", adError.code + "", adError.message).setInfo(splashInfo));
                }
            }

            @Override
            public void onAdSkip() {
                showLog(TAG, "onAdSkip");
                if (eventListener != null) {
                    // A skip is reported as a dismiss with userSkip set, which lets listeners tell
                    // it from a normal dismiss. The flag is set only when eventListener is
                    // present.
                    splashInfo.userSkip = true;
                    eventListener.onAdDismiss(splashInfo);
                }

            }
        });


        mTTSplashAd.loadAd(adSlot, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                showLog(TAG, "onAdLoadTimeout: ");
                if (loadListener != null) {
                    // A timeout is reported as no-fill with the sub-code -1009, alongside the
                    // SDK-failure path below.
                    loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", "-1009", "请求超时").setInfo(splashInfo));
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                showLog(TAG, "onSplashAdLoadFail: " + adError.message + "  " + mTTSplashAd.getAdLoadInfoList().toString());
                if (loadListener != null) {
                    loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", adError.code + "", adError.message).setInfo(splashInfo));
                }
            }

            @Override
            public void onSplashAdLoadSuccess() {
                showLog(TAG, "onSplashAdLoadSuccess");
                if (loadListener != null) {
                    try {
                        if (mTTSplashAd.getBestEcpm() != null) {
                            // The bidding price is recorded only when biddingType is 1. A missing
                            // or unparsable price is caught, so onAdCacheSuccess is reported
                            // either way.
                            if (mBaseAdConfig.mSdkConfig.biddingType == 1) {
                                double price = Double.parseDouble(mTTSplashAd.getBestEcpm().getPreEcpm());
                                showLog(TAG, "price:" + price);
                                splashInfo.setBiddingEcpm((int) price);
                            }
                        }
                    } catch (Exception e) {
                        showLog(TAG, "获取价格失败");
                    }

                    loadListener.onAdCacheSuccess(splashInfo);
                }
            }
        });

    }

    @Override
    public void show(ViewGroup container) {
        showLog(TAG, "prepare show");
        // Does nothing until loadAd has created the ad, and nothing for a null container.
        if (mTTSplashAd != null && container != null) {
            showLog(TAG, "show");
            mTTSplashAd.showAd(container);
        }
    }
}
