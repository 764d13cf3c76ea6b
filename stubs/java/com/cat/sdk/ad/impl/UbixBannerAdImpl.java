// Stand-in for the cat mediation SDK: the "ub" banner channel; loads at once and shows a closable placeholder in the params' layout.
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cat.sdk.ad.ADBannerAd;
import com.cat.sdk.ad.ADMParams;

public class UbixBannerAdImpl {
    private final Activity activity;
    private final ADMParams admParams;
    private final ADBannerAd.ADBannerAdListener listener;
    private boolean destroyed;

    public UbixBannerAdImpl(Activity activity, ADMParams admParams, ADBannerAd.ADBannerAdListener listener) {
        this.activity = activity;
        this.admParams = admParams;
        this.listener = listener;
    }

    /** Fills the layout (height from the params in px, else wrap); "AD" clicks, "关闭" clears the layout and closes. */
    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onADLoadStart();
            final FrameLayout container = admParams.getLayout();
            if (TextUtils.isEmpty(admParams.getSlotId()) || activity == null || container == null) {
                listener.onADLoadedFail(-1, "no activity, slot id or layout");
                return;
            }
            listener.onADLoadSuccess();
            TextView close = new TextView(activity);
            close.setText("关闭");
            container.removeAllViews();
            container.addView(AdPlaceholder.view(activity, listener::onADClick, close, () -> {
                container.removeAllViews();
                if (!destroyed) {
                    listener.onADClose();
                }
            }), new ViewGroup.LayoutParams(-1, admParams.getHeight() > 0 ? admParams.getHeight() : -2));
            listener.onADShow();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
