// Stand-in for the cat mediation SDK: the "ub" reward video channel; loads at once, shows a placeholder, rewards on close.
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.cat.sdk.ad.ADListener;
import com.cat.sdk.ad.ADMParams;

public class UbixRewardVideoAdImpl {
    private final Activity activity;
    private final ADMParams admParams;
    private final ADListener.ADRewardListener listener;
    private Dialog dialog;
    private boolean destroyed;

    public UbixRewardVideoAdImpl(Activity activity, ADMParams admParams, ADListener.ADRewardListener listener) {
        this.activity = activity;
        this.admParams = admParams;
        this.listener = listener;
    }

    /** Loads and shows at once; closing the ad completes the video and verifies the reward. */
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
            listener.onADLoadSuccess("0");
            dialog = AdPlaceholder.dialog(activity, listener::onADClick, () -> {
                if (!destroyed) {
                    listener.onADVideoPlayComplete();
                    listener.onADReward();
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
