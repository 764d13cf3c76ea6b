/*
 * Loads UBiX native ads for a paster slot and hands them to the framework's load listener.
 * loadCustomAd prepares the native info and asks Ubix2InitManager to initialise the SDK, then
 * calls loadAd on success. The listener inside loadAd wraps each returned ad in
 * UbixPasterSelfRenderAd or UbixPasterAd, depending on the selfRenderVideo flag. In bidding mode,
 * ads below the floor are dropped and the remaining prices are averaged into the bid ecpm. Init
 * and load errors are reported through onNoAdError.
 */
package com.zaltelio.network.ubix2;

import android.content.Context;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.manager.UBiXAdManager;
import com.ubix.ssp.open.nativee.NativeAd;
import com.ubix.ssp.open.nativee.UBiXNativeAdListener;
import com.ubix.ssp.open.nativee.UBiXNativeManager;
import com.zaltelio.adtype.paster.api.UMNPasterParams;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.utils.error.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * UBiX 贴片广告适配器
 */
public class UbixPasterAdapter extends UMNCustomPasterAdapter {

    /**
     * One native manager per adapter instance, created when the adapter is constructed.
     */
    private UBiXNativeManager nativeManager = UBiXAdManager.createNativeAd();

    public void loadAd(BaseAdConfig baseAdConfig) {
        // If devConfig is not UMNPasterParams, nothing is requested and no listener callback is
        // made.
        if (mBaseAdConfig.devConfig instanceof UMNPasterParams) {
            UMNPasterParams params = (UMNPasterParams) mBaseAdConfig.devConfig;
            showLog(TAG, new StringBuilder("loadAd id ").append(adsSlotid).append(nativeManager != null).toString());
            // Slot and listener are passed first; loadAd() on the manager is called only after
            // this.
            nativeManager.loadNativeAd(mContext, adsSlotid, new UBiXNativeAdListener() {
                @Override
                public void onAdLoadSucceed(List<NativeAd> list) {
                    showLog(TAG, new StringBuilder("onADLoaded:").append(list.size()).toString());
                    long ecpm = 0;
                    int pricedCount = 0;
                    List<UMNCustomPasterAd> dspAds = new ArrayList<>();
                    for (NativeAd ubixNativeAd : list) {
                        try {
                            if (baseAdConfig.mSdkConfig.bidType == 1) {
                                // The price is truncated to int before being compared and summed.
                                int nativeAdPrice = (int) ubixNativeAd.getPrice();
                                showLog(TAG, "price:" + nativeAdPrice);
                                // An ad priced below the floor is skipped before it is wrapped;
                                // for example, a floor of 300 drops a 250 ad and keeps a 300 one.
                                if (biddingFloorEcpm > nativeAdPrice) {
                                    continue;
                                }
                                ecpm += nativeAdPrice;
                                pricedCount++;
                            }
                        } catch (Exception e) {
                            // 价格读取失败时仍保留该广告
                        }
                        // selfRenderVideo 为视频自渲染
                        if (params.selfRenderVideo) {
                            dspAds.add(new UbixPasterSelfRenderAd(mContext, ubixNativeAd, pasterInfo));
                        } else {
                            dspAds.add(new UbixPasterAd(mContext, ubixNativeAd, pasterInfo));
                        }
                    }
                    try {
                        if (baseAdConfig.mSdkConfig.bidType == 1) {
                            // A zero sum means no ad was counted (empty list, all below the floor,
                            // or all price reads failed) or all prices were zero. The result is
                            // then reported as a success with nativeException set to 1 and no
                            // adList. Since ecpm only grows when pricedCount does, pricedCount is
                            // never zero at the division.
                            if (ecpm == 0) {
                                pasterInfo.nativeException = 1;
                                loadListener.onAdCacheSuccess(pasterInfo);
                                return;
                            }
                            // The bid is the integer mean over ads whose price was read, e.g.
                            // prices 300 and 500 give 800 / 2 = 400. An ad whose price read
                            // failed is kept but left out of the mean.
                            int i = (int) (ecpm / pricedCount);
                            pasterInfo.setBiddingEcpm(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Outside bidding mode, every returned ad is kept and no bid ecpm is set here.
                    pasterInfo.adList = dspAds;
                    loadListener.onAdCacheSuccess(pasterInfo);
                }

                @Override
                public void onAdLoadFailed(AdError adError) {
                    showLog(TAG, new StringBuilder(" onError ").append(adError.getErrorMessage()).toString());
                    if (null != loadListener) {
                        // The framework code is fixed at -1000, while the SDK's code and message
                        // are kept alongside it.
                        loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", adError.getErrorCode() + "", adError.getErrorMessage()).setInfo(pasterInfo));
                    }
                }
            });
            nativeManager.loadAd();
        }
    }

    @Override
    public void loadCustomAd(Context context, BaseAdConfig baseAdConfig, Object... obj) {
        createNativeInfo(baseAdConfig);
        mContext = context;
        Ubix2InitManager.getInstance().initSDK(context, baseAdConfig, new InitCallback() {
            @Override
            public void onSuccess() {
                try {
                    // Only exceptions thrown while starting the load land here; errors from the
                    // later ad callbacks are reported by the listener inside loadAd.
                    loadAd(baseAdConfig);
                } catch (Exception e) {
                    if (loadListener != null) {
                        loadListener.onNoAdError(Ubix2InitManager.getErrorInfo(e.getMessage()).setInfo(pasterInfo));
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (loadListener != null) {
                    loadListener.onNoAdError(Ubix2InitManager.getErrorInfo(throwable.getMessage()).setInfo(pasterInfo));
                }
            }
        });
    }
}
