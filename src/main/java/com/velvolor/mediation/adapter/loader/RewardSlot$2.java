/*
 * Runnable that calls the RewardSlot's show with the activity captured at construction, so the
 * call runs on whichever thread executes it.
 */
package com.velvolor.mediation.adapter.loader;

import android.app.Activity;

public class RewardSlot$2 implements Runnable {
    public final RewardSlot owner;
    public final Activity activity;

    public RewardSlot$2(RewardSlot owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        this.owner.show(this.activity);
    }
}
