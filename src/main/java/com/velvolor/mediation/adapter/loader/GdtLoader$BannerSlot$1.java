/*
 * Listens for banner load results on a BannerSlot and relays them to the slot's mediation listener
 * and Caller. The load outcome, success or failure, is reported at most once, guarded by the
 * slot's shared reported flag. Later banner events are forwarded through the slot's Caller only
 * when one is set.
 */
package com.velvolor.mediation.adapter.loader;

import com.bykv.vk.openvk.api.proto.Caller;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

public class GdtLoader$BannerSlot$1 implements UnifiedBannerADListener {
    public final GdtLoader.BannerSlot owner;

    public GdtLoader$BannerSlot$1(GdtLoader.BannerSlot owner) {
        this.owner = owner;
    }

    @Override
    public void onADReceive() {
        // The shared reported flag makes success and failure mutually exclusive: whichever of
        // onADReceive or onNoAD fires first is reported, and any later call does nothing.
        if (!owner.reported) {
            owner.reported = true;
            if (this.owner.bannerAd != null) {
                int ret;
                // Client bidding takes the exact eCPM, clamped so -1 becomes 0; multi bidding
                // takes only the price level. If bannerAd is null, no price is set but success is
                // still notified.
                if (this.owner.this$0.listener.isClientBidding()) {
                    ret = owner.bannerAd.getECPM();
                    if (ret <= 0) {
                        ret = 0;
                    }
                    owner.setCpm((double) ret);
                } else if (this.owner.this$0.listener.isMultiBidding()) {
                    owner.setCpmLevel(this.owner.bannerAd.getECPMLevel());
                }
            }
            this.owner.this$0.listener.notifyAdSuccess(owner, owner.mGMAd);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (!owner.reported) {
            owner.reported = true;
            // A null error is reported as code -1 with a fixed fallback message.
            this.owner.this$0.listener.notifyAdFailed(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMsg() : "位置错误");
        }
    }

    // The following callbacks forward banner events to the mediation caller by event code
    @Override
    public void onADClicked() {
        Caller call = owner.mGMAd;
        if (call != null) {
            call.call(1009, null, Void.class);
        }
    }

    @Override
    public void onADClosed() {
        Caller call = owner.mGMAd;
        if (call != null) {
            call.call(1014, null, Void.class);
        }
    }

    @Override
    public void onADExposure() {
        Caller call = owner.mGMAd;
        if (call != null) {
            call.call(1008, null, Void.class);
        }
    }

    @Override
    public void onADLeftApplication() {
        Caller call = owner.mGMAd;
        if (call != null) {
            call.call(1016, null, Void.class);
        }
    }
}
