// Stand-in for the cat mediation SDK: the "ow" reward video channel; its network SDK is never configured (SadManager.initAd is not called), so loads fail.
package com.cat.sdk.ad.impl;

import android.app.Activity;

import com.cat.sdk.ad.ADListener;

public class OWRewardVideoAdImpl {
    private final ADListener.ADRewardListener listener;
    private boolean destroyed;

    public OWRewardVideoAdImpl(Activity activity, ADListener.ADRewardListener listener, String pp) {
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
