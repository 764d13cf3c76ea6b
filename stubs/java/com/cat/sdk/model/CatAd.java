// Stand-in for the cat mediation SDK: the per-app channel config; SadManager.initAd never fetches one, so it lists no channels and no tiers.
package com.cat.sdk.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CatAd {
    private static CatAd instance;
    private final List<AppItem> app = new ArrayList<>();

    private CatAd() {
    }

    public static synchronized CatAd getInstance(Context context) {
        if (instance == null) {
            instance = new CatAd();
        }
        return instance;
    }

    public List<AppItem> getApp() {
        return app;
    }

    /** No tier is configured for any slot, so the facades load their default "ub" channel. */
    public static SplashItem getSplashItem(CatAd catAd, String slotId, int level) {
        return null;
    }

    public static RewardItem getRewardItem(CatAd catAd, String slotId, int level) {
        return null;
    }

    public static InterItem getInterItem(CatAd catAd, String slotId, int level) {
        return null;
    }
}
