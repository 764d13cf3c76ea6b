// Stand-in for the cat mediation SDK: the "ub" interstitial channel; loads at once and shows a closable placeholder.
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.cat.sdk.ad.ADListener;
import com.cat.sdk.ad.ADMParams;

public class UbixInterActionAdImpl {
    private final Activity activity;
    private final ADMParams admParams;
    private final ADListener.ADInteractionAdListener listener;
    private Dialog dialog;
    private boolean destroyed;

    public UbixInterActionAdImpl(Activity activity, ADMParams admParams, ADListener.ADInteractionAdListener listener) {
        this.activity = activity;
        this.admParams = admParams;
        this.listener = listener;
    }

    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onADLoadStart();
            if (TextUtils.isEmpty(admParams.getSlotId()) || activity == null || activity.isFinishing()) {
                listener.onADLoadedFail(-1, "no activity or slot id");
                return;
            }
            listener.onADLoadSuccess();
            dialog = AdPlaceholder.dialog(activity, listener::onADClick, () -> {
                if (!destroyed) {
                    listener.onADClose();
                }
            });
            listener.onADShow();
        });
    }

    public void destory() {
        destroyed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
