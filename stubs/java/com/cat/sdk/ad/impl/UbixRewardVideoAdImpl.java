// Stand-in for the cat mediation SDK: the "ub" reward video channel; loads at once, shows a placeholder, rewards once the video has played.
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.cat.sdk.ad.ADListener;
import com.cat.sdk.ad.ADMParams;

public class UbixRewardVideoAdImpl {
    static final long PLAY_MS = 5000;
    private final Activity activity;
    private final ADMParams admParams;
    private final ADListener.ADRewardListener listener;
    private Dialog dialog;
    private boolean destroyed;
    private TextView state;
    private final Runnable complete = this::complete;

    public UbixRewardVideoAdImpl(Activity activity, ADMParams admParams, ADListener.ADRewardListener listener) {
        this.activity = activity;
        this.admParams = admParams;
        this.listener = listener;
    }

    /** Loads and shows at once; the video "plays" PLAY_MS, then completes and verifies the reward; closing earlier gives none. */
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
                AdPlaceholder.MAIN.removeCallbacks(complete);
                if (!destroyed) {
                    listener.onADClose();
                }
            });
            state = AdPlaceholder.note(dialog, "看完 " + PLAY_MS / 1000 + " 秒可得奖励");
            listener.onADShow();
            AdPlaceholder.MAIN.postDelayed(complete, PLAY_MS);
        });
    }

    private void complete() {
        state.setText("奖励已发放");
        listener.onADVideoPlayComplete();
        listener.onADReward();
    }

    public void destory() {
        destroyed = true;
        AdPlaceholder.MAIN.removeCallbacks(complete);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
