// Stand-in for the cat mediation SDK: the "ub" reward video channel; loads at once, shows a placeholder, "关闭" rewards a watched video, "跳过" skips it.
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

    /** Loads and shows at once; "关闭" ends the video watched (complete, reward, close), "跳过" or back skips it (close only). */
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
                }
            }, () -> {
                if (!destroyed) {
                    listener.onADClose();
                }
            });
            AdPlaceholder.note(dialog, "跳过").setOnClickListener(v -> dialog.cancel());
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
