// Stand-in for the cat mediation SDK: the "ub" template (native express) channel; loads at once and hands the app a placeholder view.
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cat.sdk.ad.ADMParams;
import com.cat.sdk.ad.ADNativeExpressAd;

public class UbixNativExpressAdImpl {
    private final Activity activity;
    private final ADMParams admParams;
    private final ADNativeExpressAd.NativeExpressAdListener listener;
    private boolean destroyed;

    public UbixNativExpressAdImpl(Activity activity, ADMParams admParams, ADNativeExpressAd.NativeExpressAdListener listener) {
        this.activity = activity;
        this.admParams = admParams;
        this.listener = listener;
    }

    /** The view is sized from the params (px; height 9:16 of the width when unset); it reports shown when attached. */
    public void loadAd() {
        AdPlaceholder.MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onADLoadStart();
            if (TextUtils.isEmpty(admParams.getSlotId()) || activity == null) {
                listener.onADLoadedFail(-1, "no activity or slot id");
                return;
            }
            listener.onADLoadSuccess();
            TextView close = new TextView(activity);
            close.setText("关闭");
            FrameLayout view = AdPlaceholder.view(activity, listener::onADClick, close, () -> {
                if (!destroyed) {
                    listener.onADClose();
                }
            });
            int width = admParams.getWidth() > 0 ? admParams.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = admParams.getHeight() > 0 ? admParams.getHeight() : (width > 0 ? width * 9 / 16 : ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (!destroyed) {
                        listener.onADShow();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onGetAdView(view);
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
