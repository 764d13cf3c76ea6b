/*
 * Wraps one template-rendered native ad from the mediation SDK as a UMNCustomNativeAd. The
 * constructor builds the ad slot from the requested size and mute setting. loadAd requests one ad,
 * keeps the first result in unifiedADData, attaches listeners through registSelf and starts
 * rendering. A load failure goes to the listener passed to loadAd, while cache success is reported
 * only after rendering succeeds, through innerListener. Exposure, click, video and dislike events
 * are forwarded through the superclass notify methods. destroy releases the ad, after which
 * isValid returns false and getAdMediaView returns null.
 */
package com.zaltelio.network.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.zaltelio.adtype.nativead.api.UMNNativeParams;
import com.zaltelio.adtype.nativead.common.NativeInfo;
import com.zaltelio.adtype.nativead.custom.UMNCustomNativeAd;
import com.zaltelio.core.common.AdLoadListener;
import com.zaltelio.core.utils.SizeUtils;
import com.zaltelio.core.utils.error.ErrorInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class GMNativeExpressAd extends UMNCustomNativeAd {

    private final static  String TAG = "----" + GMNativeExpressAd.class.getSimpleName();
    /**
     * Held weakly so this wrapper does not keep the caller's Context alive; registSelf reads it
     * again and skips the dislike callback if it has been cleared.
     */
    public WeakReference<Context> mContext;
    /**
     * bussines
     */
    public NativeInfo nativeInfo;
    /**
     * Stored by loadAd and read later by onRenderSuccess, so render success reaches the same
     * listener that started the load.
     */
    public AdLoadListener innerListener;
    /**
     * gro more 加载广告相关
     */
    public GMUnifiedNativeAd mTTAdNative;
    /**
     * Built once in the constructor and reused by every loadAd call.
     */
    public GMAdSlotNative adSlotNative;
    /**
     * First ad of the last successful load; it is null before loading and after destroy, and every
     * accessor checks for that.
     */
    public GMNativeAd unifiedADData;


    /**
     * nativeInfo must carry a base ad config, because its SDK config is read here for the mute
     * flag and later for the bid type.
     */
    public GMNativeExpressAd(Context context,UMNNativeParams umnNativeParams, String adPlaceId, NativeInfo nativeInfo){
        this.nativeInfo = nativeInfo;
        // Sizes arrive in dp and are converted to pixels. A width of 0 or less is passed as -1 and
        // a height of 0 or less as 0, so width 0 and height 0 give setImageAdSize(-1, 0).
        int expressViewWidth = umnNativeParams.width> 0 ? SizeUtils.dpToPx((float) umnNativeParams.width): -1;
        int expressViewHeight = umnNativeParams.height> 0 ? SizeUtils.dpToPx((float) umnNativeParams.height) : 0;
        mContext = new WeakReference<>(context);
        mTTAdNative = new GMUnifiedNativeAd(context, adPlaceId);

        boolean mute = getVideoPlayMute(nativeInfo.getBaseAdConfig().mSdkConfig.videoMute);
        try {
            // setAdStyleType is not public on the builder, so it is set via reflection
            Method setAdStyleType = GMAdSlotNative.Builder.class.getDeclaredMethod("setAdStyleType", int.class);
            GMAdSlotNative.Builder adSlotBuilder = new GMAdSlotNative.Builder();
            setAdStyleType.setAccessible(true);
            // The builder that received the style value 1 is the one that is built, so the style
            // carries into adSlotNative.
            setAdStyleType.invoke(adSlotBuilder, 1);
            adSlotBuilder.setImageAdSize(expressViewWidth, expressViewHeight)
                    .setAdCount(1)
                    .setMuted(mute);
            adSlotNative = adSlotBuilder.build();
        } catch (Exception e) {
            adSlotNative = new GMAdSlotNative.Builder()
                    .setImageAdSize(expressViewWidth, expressViewHeight)
                    .setAdCount(1)
                    .setMuted(mute)
                    .build();
        }
    }


    public void loadAd(AdLoadListener adLoadListener){
        this.innerListener = adLoadListener;
        // Only one ad is requested, so only the first element of the result list is used.
        mTTAdNative.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null or empty list leads to no listener callback at all.
                if (ads != null && ads.size() > 0) {
                    unifiedADData = ads.get(0);
                    try {
                        // The bidding price is read only for bidType 1. getPreEcpm returns a
                        // string that is parsed to double and truncated to int, so "12.9" stores
                        // 12. A parse error is caught and logged, and the load still goes on.
                        if (ads.get(0).getBestEcpm() != null) {  //安全判断
                            if (nativeInfo.getBaseAdConfig().mSdkConfig.bidType == 1) {
                                double price = Double.parseDouble(ads.get(0).getBestEcpm().getPreEcpm());
                                showLog(TAG, "price:" + price);
                                nativeInfo.setBiddingEcpm((int) price);
                            }
                        }
                    } catch (Exception e) {
                        showLog(TAG, "获取价格失败");
                    }

                    showLog(TAG, "onADLoaded");
                    // nativeInfo.adList is replaced by a list that holds only this wrapper.
                    List<UMNCustomNativeAd> nativeAdList = new ArrayList<>();
                    nativeAdList.add(GMNativeExpressAd.this);
                    nativeInfo.adList = nativeAdList;
                    // Listeners are attached before render() so the render outcome reaches
                    // onRenderSuccess or onRenderFail.
                    registSelf();
                    unifiedADData.render();
                    onAdDataLoaded(nativeInfo);

                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                showLog(TAG, new StringBuilder(" onAdLoadedFail ").append(adError.message).toString());
                if (adLoadListener != null) {
                    // Reported with the fixed code -1000 plus the SDK's own code and message.
                    adLoadListener.onNoAdError(new ErrorInfo("-1000","没有广告填充",adError.code + "", adError.message).setInfo(nativeInfo));
                }
            }
        });
    }

    private void registSelf() {
        if (unifiedADData == null) {
            return;
        }

        unifiedADData.setNativeAdListener(new GMNativeExpressAdListener() {
            @Override
            public void onAdShow() {
                showLog(TAG, "onAdShow");
                try {
                    // The shown price is parsed and truncated the same way as the bidding price; a
                    // failure is logged and exposure is still notified.
                    if (unifiedADData.getShowEcpm() != null){
                        double price = Double.parseDouble(unifiedADData.getShowEcpm().getPreEcpm());
                        showLog(TAG, "price:" + price);
                        nativeInfo.setShowEcpm((int) price);
                    }
                } catch (Exception e) {
                    showLog(TAG, "获取展示价格失败");
                }
                notifyAdExposure();
            }

            @Override
            public void onAdClick() {
                showLog(TAG, "onADClicked");
                notifyAdClicked();
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                showLog(TAG, "onRenderSuccess");
                if (innerListener != null) {
                    //渲染成功，获取广告区域视图，拿到视图
                    innerListener.onAdCacheSuccess(nativeInfo);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Render failure is passed on with the SDK code as a string, and in that case
                // cache success is not reported.
                onADRenderFail(code + "",msg,nativeInfo);
            }
        });

        unifiedADData.setVideoListener(new GMVideoListener() {
            @Override
            public void onVideoStart() {
                showLog(TAG, "onVideoStart");
                notifyAdVideoStart();
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoResume() {
            }

            @Override
            public void onVideoCompleted() {
                showLog(TAG, "onVideoCompleted");
                notifyAdVideoEnd();
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

            @Override
            public void onVideoError(AdError error) {
                showLog(TAG, "onVideoError");
                notifyAdVideoError();
            }
        });
        // The dislike callback needs an Activity, so it is registered only if the weakly held
        // context is still alive and is an Activity. Only a selection is forwarded, as a dislike
        // click.
        if (mContext.get()!= null && mContext.get() instanceof Activity){

            unifiedADData.setDislikeCallback((Activity) mContext.get(), new GMDislikeCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value) {

                    showLog(TAG, "onClose");
                    notifyAdDislikeClick();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onRefuse() {

                }
            });
        }
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public String getNativeExpressType() {
        // Image modes 5 and 15 map to type "1"; any other mode, or a missing ad, maps to "0".
        return unifiedADData != null && (unifiedADData.getAdImageMode() == 5 || unifiedADData.getAdImageMode() == 15) ? "1" : "0";
    }

    @Override
    public View getAdMediaView(Object... objects) {
        //获取模板渲染的view
        return unifiedADData != null ? unifiedADData.getExpressView() : null;
    }

    @Override
    public boolean isValid() {
        // False before a load completes and after destroy, when unifiedADData is null.
        return unifiedADData != null && unifiedADData.isReady();
    }

    @Override
    public void destroy() {
        try {
            if (unifiedADData != null) {
                // The view is unregistered before the ad is destroyed; any exception is caught and
                // printed.
                unifiedADData.unregisterView();
                unifiedADData.destroy();
            }
            unifiedADData = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
