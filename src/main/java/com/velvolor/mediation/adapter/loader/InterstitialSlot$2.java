/*
 * Runnable that shows the InterstitialSlot's loaded ad full screen on the activity captured at
 * construction.
 */
package com.velvolor.mediation.adapter.loader;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class InterstitialSlot$2 implements Runnable {
    public final InterstitialSlot owner;
    public final Activity activity;

    public InterstitialSlot$2(InterstitialSlot owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        UnifiedInterstitialAD ad = this.owner.ad;
        // The ad is read when run executes, not when the task is built, so a slot with no ad yet
        // skips the show silently.
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
    }
}
