/*
 * Loads paster ads from the Baidu mobile ads SDK for the UMNCustomPasterAdapter base class and
 * reports bidding results back to the SDK. loadCustomAd checks the app and slot ids and
 * initializes the SDK through BdInitManager. After a successful init, loadAd requests a feed ad
 * and wraps each returned NativeResponse as a BdPasterSelfRenderAd or a BdPasterAd. In bidding
 * mode their ECPM levels are averaged into the bidding price before the list goes to loadListener.
 * The responses are kept so that notifyWin and notifyLoss can later call biddingSuccess or
 * biddingFail on each one; before a load delivers, both return without acting.
 */
package com.zaltelio.network.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.zaltelio.adtype.paster.api.UMNPasterParams;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAdapter;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.common.InitCallback;
import com.zaltelio.core.common.bdfeedback.BiddingFeedback;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.log.Log2;

import java.util.ArrayList;
import java.util.List;

public class BdPasterAdapter extends UMNCustomPasterAdapter {
    /**
     * Keeps every response of the last load, including those left out of the ad list for being
     * below the floor, so win and loss feedback reaches all of them.
     */
    private List<NativeResponse> nativeResponseList;
    /**
     * Set before initSDK is called, so the init success path into loadAd can use it.
     */
    private Context context;

    @Override
    public void loadCustomAd(Context context, BaseAdConfig baseAdConfig, Object... extra) {
        createNativeInfo(baseAdConfig);
        this.context = context;
        // A missing app id, missing slot id or null extra ends the load with error 500302 before
        // the SDK is initialized; no error is delivered when loadListener is null.
        if (TextUtils.isEmpty(baseAdConfig.mSdkConfig.appId) || TextUtils.isEmpty(baseAdConfig.mSdkConfig.slotId) || extra == null) {
            // appid或 slotid 为空 或extra为null
            if (loadListener != null) {
                loadListener.onNoAdError(new ErrorInfo("500302", BdInitManager.getInstance().getName() + "appid或 slotid 为空").setInfo(pasterInfo));
            }
            return;
        }
        // An init failure is reported as error 500041 with the throwable's message, and success
        // continues with loadAd.
        BdInitManager.getInstance().initSDK(context, baseAdConfig, new InitCallback() {

            @Override
            public void onError(Throwable throwable) {
                if (loadListener != null) {
                    loadListener.onNoAdError(new ErrorInfo("500041", BdInitManager.getInstance().getName() + "初始化失败 " + throwable.getMessage()).setInfo(pasterInfo));
                }
            }

            @Override
            public void onSuccess() {
                loadAd(baseAdConfig);
            }
        });

    }

    public void loadAd(final BaseAdConfig baseAdConfig) {
        // Nothing is requested unless the developer config is a UMNPasterParams, whose
        // selfRenderVideo flag chooses which ad class wraps each response.
        if (mBaseAdConfig.devConfig instanceof UMNPasterParams) {
            UMNPasterParams pasterConfig = (UMNPasterParams) mBaseAdConfig.devConfig;
            // 创建API接口实例
            BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(context, baseAdConfig.mSdkConfig.slotId);
            // A failure while setting the app sid or bid floor is only printed; the feed request
            // still goes out.
            try {
                mBaiduNativeManager.setAppSid(baseAdConfig.mSdkConfig.appId);
                if (mBaseAdConfig.mSdkConfig.biddingType == 1) {
                    // The floor is sent only in bidding mode and is cast to int.
                    mBaiduNativeManager.setBidFloor((int) mBaseAdConfig.biddingFloorEcpm);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // 调用信息流广告请求接口
            mBaiduNativeManager.loadFeedAd(null, new BaiduNativeManager.FeedAdListener() {
                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    showLog(TAG, "onADLoaded:" + list.size());
                    nativeResponseList = list;
                    List nrAdList = new ArrayList<>();
                    long ecpmTotal = 0;
                    int pricedCount = 0;
                    // In bidding mode, a response whose ECPM is below biddingFloorEcpm is skipped
                    // and not averaged. For example, with floor 100 and levels 80, 120 and 160,
                    // two ads are kept, ecpmTotal is 280 and pricedCount is 2. If reading the ECPM
                    // throws, the response is still wrapped but not counted.
                    for (NativeResponse nativeResponse : list) {
                        try {
                            if (baseAdConfig.mSdkConfig.biddingType == 1) {
                                int ecpm = getIntegerValue(nativeResponse.getECPMLevel());
                                if (biddingFloorEcpm > ecpm) {
                                    continue;
                                }
                                ecpmTotal = ecpmTotal + ecpm;
                                pricedCount++;
                            }
                        } catch (Exception e) {
                            com.zaltelio.utils.log.Log2.printException(e);
                        }
                        if (pasterConfig.selfRenderVideo) {
                            nrAdList.add(new BdPasterSelfRenderAd(context, nativeResponse, pasterInfo));
                        }else {
                            nrAdList.add(new BdPasterAd(context, nativeResponse, pasterInfo));
                        }
                    }
                    try {
                        if (baseAdConfig.mSdkConfig.biddingType == 1) {
                            // A total of 0 means no response cleared the floor with a positive
                            // price. The info is then marked with nativeException 1 and reported
                            // as cached without an ad list. This check also keeps pricedCount from
                            // being 0 in the division below.
                            if (ecpmTotal == 0) {
                                pasterInfo.nativeException = 1;
                                loadListener.onAdCacheSuccess(pasterInfo);
                                return;
                            }
                            // Integer division truncates: 280 / 2 gives 140, and 251 / 2 gives
                            // 125.
                            int newEcpm = (int) (ecpmTotal / pricedCount);
                            pasterInfo.setBiddingEcpm(newEcpm);
                        }

                    } catch (Exception e) {
                        Log2.printException(e);
                    }
                    pasterInfo.adList = nrAdList;
                    loadListener.onAdCacheSuccess(pasterInfo);
                }

                @Override
                public void onNativeFail(int i, String s) {
                    showLog(TAG, " onError code:" + i + "msg:" + s);
                    if (loadListener != null) {
                        // No-fill and failure callbacks both map to error -1000 and carry the
                        // SDK's code and message.
                        loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", i + "", s).setInfo(pasterInfo));
                    }
                }

                @Override
                public void onLpClosed() {
                    showLog(TAG, " onLpClosed");
                }

                @Override
                public void onVideoDownloadSuccess() {
                    showLog(TAG, " onVideoDownloadSuccess");
                }

                @Override
                public void onVideoDownloadFailed() {
                    showLog(TAG, " onVideoDownloadFailed");
                }

                @Override
                public void onNoAd(int code, String msg) {
                    showLog(TAG, " onNoAd code:" + code + "msg:" + msg);
                    if (loadListener != null) {
                        loadListener.onNoAdError(new ErrorInfo("-1000", "没有广告填充", code + "", msg).setInfo(pasterInfo));
                    }
                }
            });
        }

    }

    /**
     * Each response gets its own outcome, and the shared feedback object is rewritten for each
     * one, so after the loop it holds the last response's price. An exception for one response
     * stops the loop, and later responses get no notification.
     */
    @Override
    public void notifyWin(BiddingFeedback winBidFeedBack) {
        try {
            if (nativeResponseList == null) return;

            for (int i = 0; i < nativeResponseList.size(); i++) {
                try {
                    if (mBaseAdConfig.mSdkConfig.biddingType == 1) {
                        // If reading the ECPM fails it stays 0, which falls below any positive
                        // floor and is reported as a loss.
                        int ecpm = 0;
                        try {
                            ecpm = getIntegerValue(nativeResponseList.get(i).getECPMLevel());
                        } catch (Exception e) {
                        }
                        // With floor 100, a response at 80 gets biddingFail with reason 202 and
                        // loss price 80, while one at 120 gets biddingSuccess with the second
                        // price.
                        if (biddingFloorEcpm > ecpm) {
                            winBidFeedBack.lossInfo.price = ecpm;
                            nativeResponseList.get(i).biddingFail("" + 202, BdBiddingUtils.getFailInfo(winBidFeedBack));
                            if (Log2.debug) {
                                Log2.log(TAG, "\u7ade\u4ef7\u56de\u4f20_notifyWin: \u4f4e\u4e8e\u5e95\u4ef7" + BdBiddingUtils.getSecondPrice(winBidFeedBack));
                            }
                        } else {
                            winBidFeedBack.winInfo.price = ecpm;
                            nativeResponseList.get(i).biddingSuccess(BdBiddingUtils.getSecondPrice(winBidFeedBack) + "");
                            if (Log2.debug) {
                                Log2.log(TAG, "\u7ade\u4ef7\u56de\u4f20_notifyWin:" + BdBiddingUtils.getSecondPrice(winBidFeedBack));
                            }
                        }
                    }else {
                        // Without bidding, the configured fixed price is recorded as the win price
                        // for every response.
                        winBidFeedBack.winInfo.price = mBaseAdConfig.mSdkConfig.price;
                        nativeResponseList.get(i).biddingSuccess(BdBiddingUtils.getSecondPrice(winBidFeedBack) + "");
                        if (Log2.debug) {
                            Log2.log(TAG, "\u7ade\u4ef7\u56de\u4f20_非bidding notifyWin:" + BdBiddingUtils.getSecondPrice(winBidFeedBack));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyLoss(BiddingFeedback lossBidFeedBack) {
        try {
            if (nativeResponseList == null) return;

            for (int i = 0; i < nativeResponseList.size(); i++) {
                try {
                    try {
                        lossBidFeedBack.lossInfo.price = getIntegerValue(nativeResponseList.get(i).getECPMLevel());
                    } catch (Exception e) {
                    }
                    if (lossBidFeedBack.isPriceLoss) {
                        nativeResponseList.get(i).biddingFail("" + 202, BdBiddingUtils.getFailInfo(lossBidFeedBack));
                        if (Log2.debug) {
                            Log2.log(TAG, "\u7ade\u4ef7\u56de\u4f20_notifyLoss:" + 202 + " " + BdBiddingUtils.getFailInfo(lossBidFeedBack));
                        }
                    } else {
                        nativeResponseList.get(i).biddingFail("" + 203, BdBiddingUtils.getFailInfo(lossBidFeedBack));
                        if (Log2.debug) {
                            Log2.log(TAG, "\u7ade\u4ef7\u56de\u4f20_notifyLoss:" + 203 + " " + BdBiddingUtils.getFailInfo(lossBidFeedBack));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
