/*
 * Answers the mediation layer's readiness query for a SplashSlot: call returns AD_IS_READY only
 * when the slot's ad exists and reports itself valid, and AD_IS_NOT_READY otherwise.
 */
package com.velvolor.mediation.adapter.loader;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public class GdtLoader$SplashSlot$3 implements Callable {
    public final GdtLoader.SplashSlot owner;

    public GdtLoader$SplashSlot$3(GdtLoader.SplashSlot owner) {
        this.owner = owner;
    }

    public MediationConstant.AdIsReadyStatus getReadyStatus() {
        LADI ad = this.owner.ad;
        // The null check comes first so isValid is never called on a missing ad.
        if (ad == null || !ad.isValid()) {
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public Object call() {
        return getReadyStatus();
    }
}
