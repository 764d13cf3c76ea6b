/*
 * Runnable that loads the InterstitialSlot's ad with the captured context, then logs this class
 * name with that context; the log runs only if loadAd returns without throwing.
 */
package com.velvolor.mediation.adapter.loader;

import android.content.Context;

public class InterstitialSlot$1 implements Runnable {
    public final InterstitialSlot owner;
    public final Context context;

    public InterstitialSlot$1(InterstitialSlot owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        this.owner.loadAd(context);
        LogUtil.log(getClass().getName(), context);
    }
}
