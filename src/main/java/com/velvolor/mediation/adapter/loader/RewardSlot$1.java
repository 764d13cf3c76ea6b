/*
 * Runnable that loads the RewardSlot's ad with the captured context, then logs this class name
 * with that context once loadAd returns without throwing.
 */
package com.velvolor.mediation.adapter.loader;

import android.content.Context;

public class RewardSlot$1 implements Runnable {
    public final RewardSlot owner;
    public final Context context;

    public RewardSlot$1(RewardSlot owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        this.owner.loadAd(context);
        LogUtil.log(getClass().getName(), context);
    }
}
