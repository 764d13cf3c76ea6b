/*
 * Runnable that sets the AvVideoController's showing flag to true and then calls its hide method,
 * in that order.
 */
package app.ui.player;

import cn.talroro.normal.AvVideoController;

public final class HideControllerTask implements Runnable {
    public final AvVideoController controller;

    public HideControllerTask(AvVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.setShowing(true);
        controller.hide();
    }
}
