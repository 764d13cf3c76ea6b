// Stand-in for the Pangle (CSJ) open ad SDK: a feed (express) ad; nothing in the app loads one yet.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public interface TTFeedAd {
    void setExpressRenderListener(MediationExpressRenderListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    View getAdView();

    void render();

    void destroy();
}
