// Stand-in for the Pangle (CSJ) open ad SDK: a full-screen video ad shown as a plain placeholder dialog with a close control.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** An ad shows once; later calls on the same ad do nothing. */
    public void showFullScreenVideoAd(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        // Unlike the real SDK, which plays a video ad, this stub only shows a placeholder dialog.
        // It never calls onVideoComplete or onSkippedVideo, so closing it reports just onAdClose.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.DKGRAY);
        TextView ad = new TextView(activity);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(48);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        });
        root.addView(ad, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(40, 40, 40, 40);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdClose();
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
