/*
 * Runnable that ticks a countdown shared with its CountdownTimerTask, showing the remaining
 * seconds on the owner's AvVideoController or tearing the countdown down.
 */
package app.ui.player;

import android.view.View;

import cn.talroro.normal.AvVideoController;
import cn.talroro.normal.CountdownTimerTask;

import java.util.Objects;

public final class CountdownTask implements Runnable {
    public final CountdownTimerTask owner;
    /**
     * One-element array so the count stays mutable and shared across runs.
     */
    public final int[] counter;

    public CountdownTask(CountdownTimerTask owner, int[] counter) {
        this.owner = owner;
        this.counter = counter;
    }

    @Override
    public void run() {
        Objects.requireNonNull(owner);
        // Decrements before testing: starting at 3, runs show 2s, then 1s, then at 0 hide the
        // layout, cancel the timer and null it.
        if (--counter[0] <= 0) {
            AvVideoController controller = owner.controller;
            controller.countdownLayout.setVisibility(View.GONE);
            controller.countdownTimer.cancel();
            controller.countdownTimer = null;
        } else {
            AvVideoController controller = owner.controller;
            controller.countdownText.setText(counter[0] + "s");
        }
    }
}
