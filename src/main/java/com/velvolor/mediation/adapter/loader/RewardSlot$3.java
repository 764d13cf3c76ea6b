/*
 * Readiness query for a RewardSlot as a Callable: unlike the splash and interstitial variants it
 * makes no checks of its own and returns whatever the slot's checkAdReady reports.
 */
package com.velvolor.mediation.adapter.loader;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

import java.util.concurrent.Callable;

public class RewardSlot$3 implements Callable {
    public final RewardSlot owner;

    public RewardSlot$3(RewardSlot owner) {
        this.owner = owner;
    }

    public MediationConstant.AdIsReadyStatus getReadyStatus() {
        return this.owner.checkAdReady();
    }

    @Override
    public Object call() {
        return getReadyStatus();
    }
}
