package cn.talroro.normal;

import java.util.TimerTask;

import app.ui.player.CountdownTask;

/**
 * The countdown's timer task, under the name CountdownTask knows it by: each tick of
 * AvVideoController.countdownTimer posts a CountdownTask to the controller's thread.
 */
public final class AvVideoController$2 extends TimerTask {
    public final AvVideoController this$0;
    private final int[] counter;

    public AvVideoController$2(AvVideoController controller, int[] counter) {
        this.this$0 = controller;
        this.counter = counter;
    }

    @Override
    public void run() {
        this$0.post(new CountdownTask(this, counter));
    }
}
