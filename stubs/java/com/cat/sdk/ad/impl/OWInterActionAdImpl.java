// Stand-in for the cat mediation SDK: the "ow" interstitial channel; its network SDK is never configured (SadManager.initAd is not called), so loads fail.
package com.cat.sdk.ad.impl;

import android.app.Activity;

import com.cat.sdk.ad.ADListener;

public class OWInterActionAdImpl {
    private final ADListener.ADInteractionAdListener listener;
    private boolean destroyed;

    public OWInterActionAdImpl(Activity activity, String pp, ADListener.ADInteractionAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            if (!destroyed) {
                listener.onADLoadedFail(-1, "ow channel is not configured");
            }
        });
    }

    public void destory() {
        destroyed = true;
    }
}
