// Stand-in for the Pangle (CSJ) open ad SDK: a reward video shown as a plain placeholder dialog; "关闭" ends it watched
// (complete, reward verified, close), "跳过" or back skips it (close without a reward).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TTRewardVideoAd {
    private final String mediaExtra;
    private RewardAdInteractionListener listener;
    private boolean shown;

    TTRewardVideoAd(String mediaExtra) {
        this.mediaExtra = mediaExtra;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** An ad shows once; later calls on the same ad do nothing. */
    public void showRewardVideoAd(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        // Unlike the real SDK, this stub shows a placeholder dialog instead of playing a video. It
        // never reports onVideoError.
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
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(40, 40, 40, 40);
        skip.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSkippedVideo();
            }
            dialog.dismiss();
        });
        root.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(40, 40, 40, 40);
        close.setOnClickListener(v -> {
            if (listener != null) {
                Bundle extra = new Bundle();
                extra.putString("media_extra", mediaExtra);
                listener.onVideoComplete();
                // The reward is granted as soon as "关闭" is tapped, at any moment, with a fixed
                // amount of 1 and the name "reward". The real SDK instead reports the values
                // configured for the ad unit once its own playback has earned them.
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, extra);
            }
            dialog.dismiss();
        });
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

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
