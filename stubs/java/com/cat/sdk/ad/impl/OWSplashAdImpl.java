// Stand-in for the cat mediation SDK: the "ow" splash channel; its network SDK is never configured (SadManager.initAd is not called), so loads fail.
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.cat.sdk.ad.ADListener;
import com.cat.sdk.ad.ADMParams;

public class OWSplashAdImpl {
    private final ADListener.ADSplashAdListener listener;
    private boolean destroyed;

    public OWSplashAdImpl(Activity activity, String pp, ADMParams admParams, ADListener.ADSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            if (!destroyed) {
                listener.onADLoadedFail(-1, "ow channel is not configured");
            }
        });
    }

    public void show(ViewGroup container) {
    }

    public void destory() {
        destroyed = true;
    }
}
