package cn.talroro.normal;

import java.util.TimerTask;

import app.ui.player.CountdownTask;

/**
 * The countdown's timer task: each tick of AvVideoController.countdownTimer posts a CountdownTask
 * to the controller's thread.
 */
public final class CountdownTimerTask extends TimerTask {
    public final AvVideoController controller;
    private final int[] counter;

    public CountdownTimerTask(AvVideoController controller, int[] counter) {
        this.controller = controller;
        this.counter = counter;
    }

    @Override
    public void run() {
        controller.post(new CountdownTask(this, counter));
    }
}
