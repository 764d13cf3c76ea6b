/*
 * Relays a loaded paster ad's playback, exposure, click and close events to the developer's
 * UMNPasterEventListener. Each call is posted through BaseUtils.runInMainThread and logs the
 * platform id. Close, exposure and click use callback ids 4, 2 and 3: isCalled is checked before
 * posting, and the id is added to calledCallbacks inside the posted runnable. Exposure stores the
 * ad so a later click can compute the bidding eCPM from its bid price. Both exposure and click
 * report to the shared reportInfo, repeat events included. Every event method apart from the two
 * empty overrides is synchronized.
 */
package com.zaltelio.adtype.paster.common;

import com.zaltelio.adtype.paster.api.UMNPasterEventListener;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.bean.InnerEcpmInfo;
import com.zaltelio.core.common.AdInfo;
import com.zaltelio.core.common.AdRequestContext;
import com.zaltelio.core.common.BaseAdCallback;
import com.zaltelio.core.common.helper.ClickHelper;
import com.zaltelio.core.utils.CacheKeys;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.BaseUtils;
import com.zaltelio.utils.SpUtils;
import com.zaltelio.utils.log.Log2;

public class PasterEventCallback extends BaseAdCallback {

    public UMNPasterEventListener eventListener;
    /**
     * Set by onAdExposure on every call, including repeats and calls made when no listener is set.
     * onAdClicked reads it to price the click, so a click before any exposure leaves the bidding
     * eCPM unchanged.
     */
    private UMNCustomPasterAd currentAd = null;

    /**
     * Load results are not handled here; both base overrides are left empty.
     */
    @Override
    public void onAdLoaded(final AdRequestContext requestContext, final AdInfo adInfo) {

    }

    @Override
    public void onAdError(final AdRequestContext requestContext, final ErrorInfo errorInfo) {

    }

    /**
     * Checks isCalled(4) and records 4 in calledCallbacks when the runnable runs, the same pairing
     * used for exposure (2) and click (3).
     */
    public synchronized void onAdDismiss(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        if (!isCalled(4) && eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onAdDismiss： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                    calledCallbacks.add(4);
                    eventListener.onAdClose();
                }

            });
        }
    }

    public synchronized void onVideoCompleted(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        if (eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                @Override
                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onVideoCompleted： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                    eventListener.onVideoCompleted();
                }
            });
        }
    }

    public synchronized void onVideoError(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        if (eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                @Override
                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onVideoError： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                    eventListener.onVideoError();
                }
            });
        }
    }

    public synchronized void onVideoPause(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        if (eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                @Override
                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onVideoPause： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                    eventListener.onVideoPause();
                }
            });
        }
    }

    public synchronized void onVideoResume(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        if (eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                @Override
                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onVideoResume： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                    eventListener.onVideoResume();
                }
            });
        }
    }

    public synchronized void onVideoStart(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        if (eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                @Override
                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onVideoStart： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                    eventListener.onVideoStart();
                }
            });
        }
    }

    /**
     * Only logs; unlike the other video events, it makes no listener call.
     */
    public synchronized void onVideoStop(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        if (eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                @Override
                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onVideoStop： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                }
            });
        }
    }

    /**
     * currentAd is stored before the isCalled(2) check, so even a repeat exposure updates the ad
     * that onAdClicked will price.
     */
    public synchronized void onAdExposure(final AdRequestContext requestContext, final PasterAdInfo adInfo, final UMNCustomPasterAd ad) {
        Log2.log("----ubixpaster_in", "回调开发者：onAdExposure： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
        currentAd = ad;
        if (!isCalled(2)) {
            if (eventListener != null) {
                BaseUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        calledCallbacks.add(2);
                        // The bid price comes from calcBidPrice using the ad's own bid price. Both
                        // go into InnerEcpmInfo, so the exposure report carries the platform price
                        // and the computed one.
                        int bidPrice = calcBidPrice(requestContext, adInfo, ad.getAdsBidPrice());
                        InnerEcpmInfo info = new InnerEcpmInfo();
                        info.adsBidPrice = ad.getAdsBidPrice();
                        info.adBidPrice = bidPrice;
                        // Reported before the show times are saved and before the developer is
                        // told, passing false as the last argument.
                        reportExposure(requestContext.reportInfo, info, adInfo, false);
                        // 展示时间
                        SpUtils.putLong(CacheKeys.SpKey.SHOW_TIME + adInfo.getBaseAdConfig().ubixSlotid, System.currentTimeMillis());
                        // Two timestamps are saved: one keyed by ubixSlotid alone, one by
                        // ubixSlotid joined with the platform slot id, so each platform slot under
                        // a slot keeps its own last show time.
                        SpUtils.putLong(CacheKeys.SpKey.PLATFORM_SHOW_TIME + adInfo.getBaseAdConfig().ubixSlotid + adInfo.getBaseAdConfig().mSdkConfig.platformSlotId, System.currentTimeMillis());
                        // 回调给开发者
                        eventListener.onAdExposure();
                    }
                });
            }
        } else {
            // A repeat exposure is only reported, never forwarded to the listener, and this runs
            // whether or not a listener is set.
            reportRepeatExposure(requestContext.reportInfo, adInfo, true);
        }
    }

    public synchronized void onAdClicked(final AdRequestContext requestContext, final PasterAdInfo adInfo) {
        Log2.log("----ubixpaster_in", "回调开发者：onAdClicked： " + adInfo.getBaseAdConfig().mSdkConfig.platformId);
        // Computed on the calling thread before posting, so the runnable uses the value from when
        // the click arrived.
        final boolean handled = isClickDeferred(adInfo);
        if (!isCalled(3)) {
            if (eventListener != null) {
                BaseUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        calledCallbacks.add(3);
                        // Skipped when no exposure has stored an ad yet, leaving adInfo's bidding
                        // eCPM as it was.
                        if (currentAd != null) {
                            int bidPrice = calcBidPrice(requestContext, adInfo, currentAd.getAdsBidPrice());
                            adInfo.setBiddingEcpm(bidPrice);
                        }
                        ClickHelper.onClick(adInfo);
                        // On the first click, a normal click is reported with code 0 and the
                        // developer is notified. A deferred click is reported with code 2 and
                        // onAdClicked is skipped.
                        if (!handled) {
                            reportClick(requestContext.reportInfo, adInfo, 0);
                            eventListener.onAdClicked();
                        } else {
                            reportClick(requestContext.reportInfo, adInfo, 2);
                        }
                    }
                });
            }
        } else {
            // Repeat clicks run here directly, not through runInMainThread. The listener hears
            // them only if shouldNotifyClick allows, and each is reported with code 1 even without
            // a listener.
            if (eventListener != null && shouldNotifyClick(adInfo)) {
                eventListener.onAdClicked();
            }
            reportClick(requestContext.reportInfo, adInfo, 1);
        }
    }

    public synchronized void onVideoProgressUpdate(final AdRequestContext requestContext, final PasterAdInfo adInfo, final int duration, final int position) {
        if (eventListener != null) {
            BaseUtils.runInMainThread(new Runnable() {

                @Override
                public void run() {
                    Log2.log("----ubixpaster_in", "回调开发者：onVideoProgressUpdate： position:" + position + " platformId" + adInfo.getBaseAdConfig().mSdkConfig.platformId);
                    eventListener.onVideoProgressUpdate(duration, position);
                }
            });
        }
    }
}
