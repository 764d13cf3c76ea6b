/*
 * Adapts a JD SDK banner to the UMN custom banner adapter contract. loadBannerAd checks the ids
 * and initialises through Jd2InitManager, then loadAd builds the slot. The size comes from
 * parseConfig, and the height can be rescaled from the server's material ratio. A single
 * JADBannerListener handles load, render, exposure, click and close. Render success stores adView
 * and sets loadSucc: getView and show depend on adView, and loadSucc decides whether a later
 * failure counts as a show error or as no-fill.
 */
package com.zaltelio.network.jingmei2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.banner.JADBanner;
import com.jd.ad.sdk.banner.JADBannerListener;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.zaltelio.adtype.banner.api.UMNBannerParams;
import com.zaltelio.adtype.banner.custom.UMNCustomBannerAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.bean.SdkPlusConfig;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.BaseUtils;

public class Jd2BannerAdapter extends UMNCustomBannerAdapter {
    private final String TAG = customTag + Jd2InitManager.getInstance().getName();
    private JADBanner bannerAd;

    /**
     * Passed unchanged to JADSlot.setSize; set by parseConfig, with height possibly rescaled in
     * loadAd.
     */
    private int width;
    private int height;
    private View adView;
    /**
     * Becomes true on the first render success and is never reset here, so any failure after that
     * is reported through eventListener as a show error.
     */
    private boolean loadSucc;

    @Override
    public void destory() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public View getView() {
        // Null until onRenderSuccess supplies the rendered view.
        return adView;
    }

    @Override
    public void loadBannerAd(Context context, BaseAdConfig config) {
        createADInfo(config);
        if (!TextUtils.isEmpty(config.mSdkConfig.appId) && !TextUtils.isEmpty(config.mSdkConfig.slotId)) {
            // Initialises with the application context; a successful init goes straight to loadAd.
            Jd2InitManager.getInstance().initSDK(BaseUtils.getContext(), config, new InitCallback() {
                @Override
                public void onError(Throwable e) {
                    if (loadListener != null) {
                        String reason = Jd2InitManager.getInstance().getName() + "初始化失败 " + e.getMessage();
                        loadListener.onNoAdError(new ErrorInfo("500041", reason).setInfo(absUbixInfo));
                    }
                }

                @Override
                public void onSuccess() {
                    loadAd();
                }
            });
        } else {
            if (loadListener != null) {
                String reason = Jd2InitManager.getInstance().getName() + "appid或 slotid 为空";
                loadListener.onNoAdError(new ErrorInfo("500302", reason).setInfo(absUbixInfo));
            }
        }
    }

    private void loadAd() {
        // Runs first so that width holds its configured value before the ratio below uses it.
        parseConfig();
        try {
            // The server material size overrides the height while keeping the width, reading the
            // split parts as width_height. With width 360 and "600_150", height becomes
            // 360*150/600 = 90. A missing part, a non-number or a zero width is caught, and
            // parseConfig's size stays.
            if (mBaseAdConfig != null && mBaseAdConfig.mSdkConfig != null && !TextUtils.isEmpty(mBaseAdConfig.mSdkConfig.materialInfo)) {
                String[] materialSize = SdkPlusConfig.getMaterialSize(mBaseAdConfig.mSdkConfig.materialInfo).split("_");
                int wServer = Integer.parseInt(materialSize[0]);
                int hServer = Integer.parseInt(materialSize[1]);
                // The multiplication comes before the integer division, so less precision is lost
                // to truncation.
                height = width * hServer / wServer;
                showLog(TAG, "----wServer " + wServer + " hServer: " + hServer + " height " + height + " width:" + width);
            }
        } catch (Exception e) {
            // keep the configured size
        }

        showLog(TAG, " height " + height + " width:" + width);
        JADSlot adSlot = new JADSlot.Builder()
                .setSlotID(mBaseAdConfig.mSdkConfig.slotId)
                .setSize(width, height)
                .setCloseButtonHidden(false)
                .build();
        bannerAd = new JADBanner(BaseUtils.getContext(), adSlot);
        bannerAd.loadAd(new JADBannerListener() {
            // Nothing is reported here; caching is reported only at onRenderSuccess, once a view
            // exists.
            @Override
            public void onLoadSuccess() {

            }

            @Override
            public void onLoadFailure(int code, String message) {
                showLog(TAG, "onAdLoadFailed: " + message);
                // Both kinds of failure are reported only when loadListener is set, even the
                // show-error branch that uses eventListener.
                if (loadListener != null) {
                    if (loadSucc) {
                        if (eventListener != null) {
                            eventListener.onShowError(new ErrorInfo("-1001", "展示失败", code + "", message).setInfo(absUbixInfo));
                        }
                    } else {
                        loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", code + "", message).setInfo(absUbixInfo));
                    }
                }
            }

            @Override
            public void onExposure() {
                showLog(TAG, "onADExposure");
                if (eventListener != null) {
                    eventListener.onAdShow(absUbixInfo);
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                showLog(TAG, "onAdRenderSuccess");
                // Set before notifying, so any later load or render failure is treated as a show
                // error instead of no-fill.
                loadSucc = true;
                adView = view;
                if (loadListener != null) {
                    try {
                        // The price from getExtra is recorded only for biddingType 1. An exception
                        // there is printed, and onAdCacheSuccess still fires.
                        if (mBaseAdConfig.mSdkConfig.biddingType == 1) {
                            showLog(TAG, "price:" + bannerAd.getExtra().getPrice());
                            absUbixInfo.setBiddingEcpm(bannerAd.getExtra().getPrice());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadListener.onAdCacheSuccess(absUbixInfo);
                }
            }

            @Override
            public void onRenderFailure(int code, String message) {
                showLog(TAG, "onAdRenderFailed: " + message);
                if (loadListener != null) {
                    if (loadSucc) {
                        if (eventListener != null) {
                            eventListener.onShowError(new ErrorInfo("-1001", "展示失败", code + "", message).setInfo(absUbixInfo));
                        }
                    } else {
                        loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", code + "", message).setInfo(absUbixInfo));
                    }
                }
            }

            @Override
            public void onClick() {
                showLog(TAG, "onAdClick");
                if (eventListener != null) {
                    eventListener.onAdClick(absUbixInfo);
                }
            }

            @Override
            public void onClose() {
                showLog(TAG, "onAdDismissed");
                if (eventListener != null) {
                    eventListener.onAdDismiss(absUbixInfo);
                }
            }

        });
    }

    private void parseConfig() {
        // Only UMNBannerParams supplies a size; otherwise width and height keep their earlier
        // values, which are 0 before any load.
        if (mBaseAdConfig.devConfig instanceof UMNBannerParams) {
            UMNBannerParams bannerParams = (UMNBannerParams) mBaseAdConfig.devConfig;
            width = bannerParams.width;
            height = bannerParams.height;

            if (bannerParams.map != null) {
                try {
                    // The presence of pangle_width alone triggers reading both keys. If
                    // pangle_height is absent, the exception is caught after width has already
                    // changed, leaving height at the params value.
                    if (bannerParams.map.containsKey("pangle_width")) {
                        width = Integer.parseInt(bannerParams.map.get("pangle_width").toString());
                        height = Integer.parseInt(bannerParams.map.get("pangle_height").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void show(ViewGroup container) {
        showLog(TAG, "prepare show");
        // Shows only after render success; the view is added with full parent width and wrapped
        // height.
        if (container != null && bannerAd != null && adView != null) {
            showLog(TAG, "show");
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }
}
