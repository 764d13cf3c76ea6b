/*
 * Loads Kuaishou native ads and hands them to the paster pipeline. loadCustomAd checks two config
 * strings, starts the SDK through KsInitManager and, once it is ready, calls loadAd. loadAd
 * requests between 1 and 10 ads, wraps each kept ad in KsPasterSelfRenderAd or KsPasterAd, and
 * reports the result through loadListener with pasterInfo attached. The raw SDK ads are kept in
 * ksNativeAdList so that notifyWin and notifyLoss, called after a load completes, can report the
 * bidding result to each ad. When mSdkConfig.k is 1, ads priced under biddingFloorEcpm are dropped
 * and the prices of the rest are averaged into the bidding ECPM.
 */
package com.zaltelio.network.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.zaltelio.adtype.paster.api.UMNPasterParams;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.common.AdLoadListener;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.common.bdfeedback.BiddingFeedback;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.log.Log2;

import java.util.ArrayList;
import java.util.List;

public class KsPasterAdapter extends UMNCustomPasterAdapter {

    /**
     * Saved by loadCustomAd and passed to every wrapper built in onNativeAdLoad.
     */
    private Context context;
    /**
     * Raw ads from the last successful load. It stays null until then, so notifyWin and notifyLoss
     * do nothing before a load.
     */
    private List<KsNativeAd> ksNativeAdList;

    @Override
    public void loadCustomAd(Context context, BaseAdConfig baseAdConfig, Object... object) {
        createNativeInfo(baseAdConfig);
        this.context = context;
        // In Java a varargs call with no arguments passes an empty array, so object is null only
        // when a caller passes null explicitly. On any of these failures error 500302 is sent and
        // the SDK is not started.
        if (TextUtils.isEmpty(baseAdConfig.mSdkConfig.d) || TextUtils.isEmpty(baseAdConfig.mSdkConfig.e) || object == null) {
            AdLoadListener loadListener = this.loadListener;
            if (loadListener != null) {
                loadListener.onNoAdError(new ErrorInfo("500302", KsInitManager.getInstance().getName() + "appid或 slotid 为空").setInfo(pasterInfo));
            }
            return;
        }
        // The ad request starts only from this callback. An init failure is reported as 500041
        // with the throwable's message appended.
        KsInitManager.getInstance().initSDK(context, baseAdConfig, new InitCallback() {
            @Override
            public void onSuccess() {
                loadAd(baseAdConfig);
            }

            @Override
            public void onError(Throwable throwable) {
                AdLoadListener loadListener = KsPasterAdapter.this.loadListener;
                if (loadListener != null) {
                    loadListener.onNoAdError(new ErrorInfo("500041", KsInitManager.getInstance().getName() + "初始化失败 " + throwable.getMessage()).setInfo(pasterInfo));
                }
            }
        });
    }

    public void loadAd(BaseAdConfig baseAdConfig) {

        // Parameters come from the inherited mBaseAdConfig.devConfig, not from the argument. Any
        // other devConfig type returns without making a request.
        if (mBaseAdConfig.devConfig instanceof UMNPasterParams) {
            final UMNPasterParams cusParams = (UMNPasterParams) mBaseAdConfig.devConfig;

            // Clamps the request to 1..10. For example, adCount 15 becomes 10, 0 or -3 becomes 1,
            // and 4 stays 4.
            int size = cusParams.adCount;
            if (size > 10) {
                size = 10;
            }
            size = size <= 0 ? 1 : size;
            // mSdkConfig.e is turned into a long by KsInitManager.getKSLongValue to build the
            // scene, and adNum asks for size ads.
            KsScene scene = new KsScene.Builder(KsInitManager.getKSLongValue(baseAdConfig.mSdkConfig.e))
                    .adNum(size)
                    .build();

            KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The SDK's own code and message are passed as extra fields under the fixed
                    // code -1000.
                    showLog(TAG, " onError code:" + i + ",msg:" + s);
                    AdLoadListener listener = KsPasterAdapter.this.loadListener;
                    if (listener != null) {
                        listener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", i + "", s).setInfo(pasterInfo));
                    }
                }

                @Override
                public void onNativeAdLoad(List<KsNativeAd> list) {
                    showLog(TAG, "onADLoaded:" + list.size());

                    // Keeps every returned ad, including those skipped by the floor below, so
                    // notifyWin can check each one again.
                    ksNativeAdList = list;
                    long price = 0;
                    int pricedCount = 0;
                    List ads = new ArrayList<>();
                    for (KsNativeAd ksNativeAd : list) {

                        //检测竞胜的价格
                        try {
                            // With floor 400, an ad at ECPM 300 hits continue and is not wrapped,
                            // while one at 500 is wrapped and added to the sum. If reading the
                            // price throws, the error is only logged and the ad is still wrapped.
                            if (baseAdConfig.mSdkConfig.k == 1) {
                                int tempPrice = ksNativeAd.getECPM();
                                showLog(TAG, "price:" + tempPrice);
                                if (biddingFloorEcpm > tempPrice) {
                                    continue;
                                } else {
                                    price = price + tempPrice;
                                    pricedCount++;
                                }
                            }
                        } catch (Exception e) {
                            Log2.a(e);
                        }
                        // selfRenderVideo picks the wrapper type. Both wrappers get the same
                        // context, SDK ad and pasterInfo.
                        if (cusParams.selfRenderVideo) {
                            KsPasterSelfRenderAd feedSelfRenderAd = new KsPasterSelfRenderAd(context, ksNativeAd, pasterInfo);
                            ads.add(feedSelfRenderAd);
                        } else {
                            KsPasterAd feedAd = new KsPasterAd(context, ksNativeAd, pasterInfo);
                            ads.add(feedAd);
                        }
                    }

                    try {
                        // A sum above 0 means at least one price was read, so pricedCount is at
                        // least 1 here. Kept prices 300 and 500 average to 800 / 2 = 400.
                        if (baseAdConfig.mSdkConfig.k == 1) {
                            // The sum is 0 when the list was empty, every ad fell under the floor,
                            // or all kept prices were 0. In that case nativeException is set to 1
                            // and success is reported without assigning ads to pasterInfo.a.
                            if (price == 0) {
                                pasterInfo.nativeException = 1;
                                loadListener.onAdCacheSuccess(pasterInfo);
                                return;
                            } else {
                                //bidding填充价格设置：取平均价格
                                long avgPrice = price / pricedCount;
                                // The long average is narrowed to int for setBiddingEcpm.
                                pasterInfo.setBiddingEcpm((int) avgPrice);
                            }
                        }
                    } catch (Exception e) {
                        Log2.a(e);
                    }


                    // When k is not 1, every returned ad reaches this list whatever its price.
                    pasterInfo.a = ads;
                    loadListener.onAdCacheSuccess(pasterInfo);

                }
            });

        }

    }

    @Override
    public void notifyWin(BiddingFeedback feedback) {
        try {
            Log2.c(TAG, "竞价回传");
            // The floor is applied again to each stored ad. Ads under the floor are reported as
            // exposure failures with reason 1, and the rest get setBidEcpm. The shared feedback
            // object is written on each pass, so d.a and c.a keep the values from the last
            // matching ad.
            if (ksNativeAdList != null) {
                for (int i = 0; i < ksNativeAdList.size(); i++) {
                    int tempPrice = ksNativeAdList.get(i).getECPM();
                    if (biddingFloorEcpm > tempPrice) {
                        feedback.d.a = tempPrice;
                        ksNativeAdList.get(i).reportAdExposureFailed(1, KsBiddingUtils.getFailInfo(feedback));
                        // Log2.b guards the string building, so these log lines cost nothing when
                        // it is false.
                        if (Log2.b) {
                            Log2.c(TAG, "notifyLoss-底价过滤: 1 " + KsBiddingUtils.getFailInfo(feedback).adnName + " " + KsBiddingUtils.getFailInfo(feedback).adnType);
                        }
                    } else {
                        feedback.c.a = tempPrice;
                        ksNativeAdList.get(i).setBidEcpm(KsBiddingUtils.getFirstPrice(feedback), KsBiddingUtils.getFirstPrice(feedback));
                        if (Log2.b) {
                            Log2.c(TAG, "竞价回传_notifyWin:one=" + KsBiddingUtils.getFirstPrice(feedback) + " two=" + KsBiddingUtils.getFirstPrice(feedback));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception is printed and swallowed, so ads after the one that threw get no
            // report.
            e.printStackTrace();
        }

    }

    @Override
    public void notifyLoss(BiddingFeedback feedback) {
        try {
            if (ksNativeAdList != null) {
                for (int i = 0; i < ksNativeAdList.size(); i++) {
                    if (ksNativeAdList.get(i) != null) {
                        // feedback.d.a is overwritten with each ad's price before getFailInfo
                        // builds that ad's fail info.
                        feedback.d.a = ksNativeAdList.get(i).getECPM();
                        // feedback.a selects reason 1, used for the floor case, and otherwise
                        // reason 2. Null entries are skipped.
                        if (feedback.a) {
                            //底价过滤
                            ksNativeAdList.get(i).reportAdExposureFailed(1, KsBiddingUtils.getFailInfo(feedback));
                            Log2.c(TAG, "notifyLoss-底价过滤: 1 " + KsBiddingUtils.getFailInfo(feedback).adnName + " " + KsBiddingUtils.getFailInfo(feedback).adnType);
                        } else {
                            ksNativeAdList.get(i).reportAdExposureFailed(2, KsBiddingUtils.getFailInfo(feedback));
                            Log2.c(TAG, "竞价回传_notifyLoss: 1 " + KsBiddingUtils.getFailInfo(feedback).adnName + " " + KsBiddingUtils.getFailInfo(feedback).adnType);
                        }
                    }
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}
