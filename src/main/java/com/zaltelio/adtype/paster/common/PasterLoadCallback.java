/*
 * Delivers the outcome of a paster ad load to the developer's UMNPasterListener on the main
 * thread: either a list of wrapped ads or one UMNError. Success uses callback id 1 and failure
 * uses id 5. Each id is checked with isCalled before posting and added to calledCallbacks inside
 * the posted runnable. Nothing is posted when listener is null.
 */
package com.zaltelio.adtype.paster.common;

import android.text.TextUtils;

import com.zaltelio.adtype.paster.api.UMNPasterAdBean;
import com.zaltelio.adtype.paster.api.UMNPasterListener;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.api.UMNError;
import com.zaltelio.core.common.AdInfo;
import com.zaltelio.core.common.AdRequestContext;
import com.zaltelio.core.common.BaseAdCallback;
import com.zaltelio.core.utils.CacheKeys;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.BaseUtils;
import com.zaltelio.utils.log.Log2;

import java.util.ArrayList;

public class PasterLoadCallback extends BaseAdCallback {

    public UMNPasterListener listener;

    @Override
    public void onAdLoaded(final AdRequestContext requestContext, final AdInfo adInfo) {
        try {
            if (!isCalled(1) && listener != null) {
                BaseUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        calledCallbacks.add(1);
                        PasterLoadCallback.this.handleLoaded(requestContext, adInfo);
                        PasterLoadCallback.this.reportLoaded(requestContext.reportInfo, adInfo);
                        // adInfo must be a PasterAdInfo. Its adList supplies the ads, and an empty
                        // list gives onLoaded an empty list.
                        PasterAdInfo pasterAdInfo = (PasterAdInfo) adInfo;

                        ArrayList<UMNPasterAdBean> ads = new ArrayList<>();
                        for (UMNCustomPasterAd sDKAd : pasterAdInfo.adList) {
                            // Each ad is priced separately from its own bid price. The platform
                            // name and platform slot id in extraMap come from the shared ad
                            // config, so they are the same for every bean.
                            int bidPrice = calcLoadBidPrice(requestContext, adInfo, sDKAd.getAdsBidPrice());
                            UMNPasterAdBean bean = new UMNPasterAdBean(requestContext, pasterAdInfo, sDKAd, bidPrice);
                            bean.extraMap.put("platform_name", CacheKeys.Platform.getName(pasterAdInfo.getBaseAdConfig().mSdkConfig.platformId));
                            bean.extraMap.put("platform_slot_id", pasterAdInfo.getBaseAdConfig().mSdkConfig.platformSlotId);
                            ads.add(bean);
                        }
                        listener.onLoaded(ads);
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onAdError(final AdRequestContext requestContext, final ErrorInfo errorInfo) {
        if (!isCalled(5) && listener != null) {
            // Logged on the calling thread, before the runnable is posted.
            Log2.log("----ubixpaster_in", "回调开发者：onError：" + errorInfo.toString());
            BaseUtils.runInMainThread(new Runnable() {
                @Override
                public void run() {
                    calledCallbacks.add(5);
                    PasterLoadCallback.this.reportError(requestContext.reportInfo, errorInfo);
                    UMNError umnError = new UMNError(errorInfo.code, errorInfo.msg);
                    // TextUtils.isEmpty treats null and "" alike, so the platform code and message
                    // are copied only when they carry text; otherwise UMNError keeps what its
                    // constructor set.
                    if (!TextUtils.isEmpty(errorInfo.platFormCode)) {
                        umnError.platFormCode = errorInfo.platFormCode;
                    }
                    if (!TextUtils.isEmpty(errorInfo.platFormMsg)) {
                        umnError.platFormMsg = errorInfo.platFormMsg;
                    }
                    listener.onError(umnError);
                }
            });
        }
    }

}
