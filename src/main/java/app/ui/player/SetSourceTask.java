/*
 * Captures the controller and source string at construction so the label update can run later on
 * whatever thread runs it.
 */
package app.ui.player;

import cn.talroro.normal.AvVideoController;

/**
 * Shows the source label on the controller.
 */
public final class SetSourceTask implements Runnable {
    public final AvVideoController controller;
    public final String source;

    public SetSourceTask(AvVideoController controller, String source) {
        this.controller = controller;
        this.source = source;
    }

    @Override
    public void run() {
        // Prefixes the Chinese word for source and a colon, so source "abc" shows 来源:abc.
        controller.sourceView.setText("来源" + ":" + source);
    }
}
