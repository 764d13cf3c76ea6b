/*
 * Loads and shows a JD SDK interstitial ad. loadInterstitalAd first checks that the app id and
 * slot id are present. It then asks Jd2InitManager to initialize the SDK, and only on success
 * calls loadAd. loadAd works out a slot size, builds a JADSlot and starts the load with a
 * listener. That listener forwards render results to loadListener and exposure, click and close to
 * eventListener, each tagged with absUbixInfo. show and destory act on the jadInterstitial that
 * loadAd stores, so they do nothing until a load has started.
 */
package com.zaltelio.network.jingmei2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.ad.sdk.interstitial.JADInterstitial;
import com.zaltelio.adtype.interstital.api.UMNInterstitalParams;
import com.zaltelio.adtype.interstital.custom.UMNCustomInterstitalAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.bean.SdkPlusConfig;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.BaseUtils;
import com.zaltelio.utils.ScreenUtils;

public class Jd2InterstitalAdapter extends UMNCustomInterstitalAdapter {
    /**
     * Prefix for every showLog call in this adapter: the inherited custom tag followed by the SDK
     * name from the init manager.
     */
    private final String TAG = this.customTag + Jd2InitManager.getInstance().getName();
    private com.jd.ad.sdk.interstitial.JADInterstitial jadInterstitial;

    @Override
    public void loadInterstitalAd(Context activity, BaseAdConfig adContent) {
        // loadAd later casts mContext to Activity for JADInterstitial, so callers must pass an
        // Activity here or the load throws ClassCastException.
        mContext = activity;
        // Runs before the checks below, which read adsSlotid and attach absUbixInfo to every
        // reported error.
        createADInfo(adContent);

        if (!TextUtils.isEmpty(adContent.mSdkConfig.appId) && !TextUtils.isEmpty(adsSlotid)) {
            // Initialization uses the application context from BaseUtils rather than the passed
            // one. A failure is reported as 500041 with the exception message appended.
            Jd2InitManager.getInstance().initSDK(BaseUtils.getContext(), adContent, new InitCallback() {
                @Override
                public void onSuccess() {
                    loadAd(adContent);
                }

                @Override
                public void onError(Throwable e) {
                    if (loadListener != null) {
                        loadListener.onNoAdError(new ErrorInfo("500041", Jd2InitManager.getInstance().getName() + "初始化失败 " + e.getMessage()).setInfo(absUbixInfo));
                    }
                }
            });
        } else {
            // A missing app id or slot id is reported as 500302 and the SDK is never touched.
            if (loadListener != null) {
                loadListener.onNoAdError(new ErrorInfo("500302", Jd2InitManager.getInstance().getName() + "appid或 slotid 为空").setInfo(absUbixInfo));
            }
        }
    }

    public void loadAd(BaseAdConfig adContent) {
        // devConfig must be a UMNInterstitalParams, or the cast throws.
        mParams = (UMNInterstitalParams) adContent.devConfig;
        int aWidth = mParams.width;
        // A width of 0 means use the full screen width, converted to dp.
        if (aWidth == 0) {
            ScreenUtils.getInstance();
            aWidth = ScreenUtils.toDp(ScreenUtils.getScreenWidth(mContext));
        }

        int mHeight = mParams.height;
        // A height of 0 becomes 3:2 from the width (360 gives 240). A set height whose
        // aWidth/height ratio falls outside 1.2–1.8 becomes aWidth/1.5. For example, 600x200
        // (ratio 3.0) becomes 600x400.
        if (mHeight == 0) {
            mHeight = aWidth * 2 / 3;
        } else {
            // The float cast keeps the fraction: 600/400 gives 1.5 rather than the integer 1.
            double value = aWidth / (float) mHeight;
            if (value < 1.2 || value > 1.8) {
                mHeight = (int) (aWidth / 1.5);
            }
        }

        // Only the height is adjusted; the width passed to the slot is always aWidth.
        int mWidth = aWidth;


        try {
            // A configured material id overrides the height with the server size, a "w_h" string,
            // keeping aWidth. For example, 16_9 at width 640 gives 640*9/16 = 360. A missing
            // entry, a bad number or a zero width falls into the empty catch and keeps the height
            // from above.
            if (adContent.mSdkConfig != null && !TextUtils.isEmpty(adContent.mSdkConfig.materialId)) {
                String sizeStr = SdkPlusConfig.getMaterialSize(adContent.mSdkConfig.materialId);
                int wServer = Integer.parseInt(sizeStr.split("_")[0]);
                int hServer = Integer.parseInt(sizeStr.split("_")[1]);
                mHeight = aWidth * hServer / wServer;
                showLog(TAG, "----wServer " + wServer + " hServer: " + hServer + " height " + mHeight + " width:" + aWidth);
            }
        } catch (Exception e) {

        }

        showLog(TAG, " width:" + aWidth + " height:" + mHeight + " Slotid:" + adsSlotid + " AppId:" + mBaseAdConfig.mSdkConfig.appId);


        com.jd.ad.sdk.dl.model.JADSlot slot = new com.jd.ad.sdk.dl.model.JADSlot.Builder()
                .setSlotID(adsSlotid)
                .setSize(mWidth, mHeight)
                .build();
        jadInterstitial = new JADInterstitial((Activity) mContext, slot);
        jadInterstitial.loadAd(new com.jd.ad.sdk.interstitial.JADInterstitialListener() {
            @Override
            public void onLoadSuccess() {
                showLog(TAG, "onAdLoadSuccess ");
            }


            @Override
            public void onLoadFailure(int code, String message) {
                showLog(TAG, "onAdLoadFailed " + code + " error: " + message);

                if (loadListener != null) {
                    // SDK load failures are reported under -1000, with the SDK code kept as the
                    // secondary code.
                    loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", "" + code, Jd2InitManager.getInstance().getName() + message).setInfo(absUbixInfo));
                }
            }

            @Override
            public void onRenderSuccess(View view) {
                try {
                    showLog(TAG, "onAdRenderSuccess");

                    if (loadListener != null) {
                        // With bidding type 1, the SDK price is copied into absUbixInfo before
                        // onAdCacheSuccess, so the listener receives the bid together with the
                        // cache notice.
                        if (mBaseAdConfig.mSdkConfig.biddingType == 1) {
                            if (jadInterstitial != null && jadInterstitial.getExtra() != null) {
                                int price = jadInterstitial.getExtra().getPrice();
                                absUbixInfo.setBiddingEcpm(price);
                            }

                        }

                        loadListener.onAdCacheSuccess(absUbixInfo);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onRenderFailure(int code, String message) {
                if (loadListener != null) {
                    loadListener.onNoAdError(new ErrorInfo("" + code, Jd2InitManager.getInstance().getName() + message).setInfo(absUbixInfo));
                }
            }

            @Override
            public void onExposure() {
                showLog(TAG, "onAdExposure" + (eventListener != null));

                if (eventListener != null) {
                    eventListener.onAdShow(absUbixInfo);
                }
            }

            @Override
            public void onClick() {
                showLog(TAG, "onAdClicked" + (eventListener != null));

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

    @Override
    public void show(Activity activity) {
        showLog(TAG, "---show  " + (activity != null) + " " + (jadInterstitial != null));
        // Showing is silently skipped when the activity is null or finishing, or when no ad was
        // created.
        if (activity != null && !activity.isFinishing() && jadInterstitial != null) {

            jadInterstitial.showAd(activity);
        }
    }

    @Override
    public void destory() {
        // Exceptions from the SDK destroy call are swallowed.
        try {
            if (jadInterstitial != null) {
                jadInterstitial.destroy();
            }

        } catch (Exception e) {

        }
    }
}
