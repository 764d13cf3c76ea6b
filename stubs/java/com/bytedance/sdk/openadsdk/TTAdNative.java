// Stand-in for the Pangle (CSJ) open ad SDK: loads a full-screen video, reward video or feed ads at once (posted to the main thread).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Fails when the SDK has not started or the slot has no code id (the app's config turned the
     * slot off); otherwise reports the ad loaded and cached.
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        final boolean ready = TTAdSdk.isInitSuccess();
        final String codeId = adSlot == null ? null : adSlot.getCodeId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                listener.onError(4000, "TTAdSdk has not started");
            } else if (TextUtils.isEmpty(codeId)) {
                listener.onError(40004, "code id is empty");
            } else {
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    /** Fails as loadFullScreenVideoAd does; otherwise loads the slot's ad count (at least one) of feed ads. */
    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        final boolean ready = TTAdSdk.isInitSuccess();
        final String codeId = adSlot == null ? null : adSlot.getCodeId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                listener.onError(4000, "TTAdSdk has not started");
            } else if (TextUtils.isEmpty(codeId)) {
                listener.onError(40004, "code id is empty");
            } else {
                List<TTFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                    ads.add(new TTFeedAd(context, adSlot.getExpressViewWidth(), adSlot.getExpressViewHeight()));
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    /** Fails as loadFullScreenVideoAd does; otherwise reports the reward video loaded and cached. */
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final boolean ready = TTAdSdk.isInitSuccess();
        final String codeId = adSlot == null ? null : adSlot.getCodeId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                listener.onError(4000, "TTAdSdk has not started");
            } else if (TextUtils.isEmpty(codeId)) {
                listener.onError(40004, "code id is empty");
            } else {
                TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getMediaExtra());
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
