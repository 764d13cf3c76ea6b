// Stand-in for the Pangle (CSJ) open ad SDK: a feed (express) ad rendered as a plain placeholder view ("AD": clicked; "关闭": the dislike callback).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public final class TTFeedAd {
    private final Context context;
    private final float widthDp;
    private final float heightDp;
    private MediationExpressRenderListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View adView;

    TTFeedAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Null until render(). */
    public View getAdView() {
        return adView;
    }

    /** Builds the placeholder at the accepted size (dp; 0 = fill the width / fit the height), reports it rendered, and shown once on screen. */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.DKGRAY);
        root.setLayoutParams(new ViewGroup.LayoutParams(widthDp > 0 ? (int) (widthDp * density) : -1,
                heightDp > 0 ? (int) (heightDp * density) : -2));
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(32);
        ad.setPadding(40, 40, 40, 40);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        root.addView(ad, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(30, 30, 30, 30);
        close.setOnClickListener(v -> dislike());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                root.removeOnAttachStateChangeListener(this);
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView = root;
        if (listener != null) {
            listener.onRenderSuccess(root, widthDp, heightDp, true);
        }
    }

    /** The close control: the dislike panel picks its first reason at once; without a callback the ad just leaves its container. */
    private void dislike() {
        if (dislikeCallback != null) {
            dislikeCallback.onShow();
            dislikeCallback.onSelected(0, "不感兴趣", false);
        } else if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
