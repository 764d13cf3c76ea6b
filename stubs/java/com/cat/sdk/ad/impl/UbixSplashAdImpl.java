// Stand-in for the cat mediation SDK: the "ub" splash channel; loads at once and shows a placeholder with a 5 s skip countdown.
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cat.sdk.ad.ADListener;
import com.cat.sdk.ad.ADMParams;

public class UbixSplashAdImpl {
    private static final int SECONDS = 5;
    private final Activity activity;
    private final ADMParams admParams;
    private final ADListener.ADSplashAdListener listener;
    private TextView skip;
    private int left = SECONDS;
    private boolean loaded;
    private boolean shown;
    private boolean closed;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left <= 0) {
                close();
            } else {
                skip.setText("跳过 " + left);
                AdPlaceholder.MAIN.postDelayed(this, 1000);
            }
        }
    };

    public UbixSplashAdImpl(Activity activity, ADMParams admParams, ADListener.ADSplashAdListener listener) {
        this.activity = activity;
        this.admParams = admParams;
        this.listener = listener;
    }

    /** Loads at once; the ad shows in the params' layout when there is one, otherwise on show(). */
    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            if (closed) {
                return;
            }
            if (TextUtils.isEmpty(admParams.getSlotId())) {
                listener.onADLoadedFail(-1, "slot id is empty");
                return;
            }
            loaded = true;
            listener.onADLoadSuccess();
            show(admParams.getLayout());
        });
    }

    /** Fills the container; tapping "AD" clicks, tapping skip or the end of the countdown closes. */
    public void show(ViewGroup container) {
        if (!loaded || shown || closed || container == null) {
            return;
        }
        shown = true;
        skip = new TextView(activity);
        skip.setText("跳过 " + SECONDS);
        container.removeAllViews();
        container.addView(AdPlaceholder.view(activity, listener::onADClick, skip, this::close),
                new ViewGroup.LayoutParams(-1, -1));
        listener.onADShow();
        AdPlaceholder.MAIN.postDelayed(tick, 1000);
    }

    private void close() {
        if (!closed) {
            destory();
            listener.onADClose();
        }
    }

    public void destory() {
        closed = true;
        AdPlaceholder.MAIN.removeCallbacks(tick);
    }
}
