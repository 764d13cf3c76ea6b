/*
 * Runnable capturing a controller and text; when run it puts that text on the controller's
 * subtitleView unchanged, with no prefix or scrolling.
 */
package app.ui.player;

import cn.talroro.normal.AvVideoController;

public final class SetSubtitleTask implements Runnable {
    public final AvVideoController controller;
    public final String text;

    public SetSubtitleTask(AvVideoController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void run() {
        controller.subtitleView.setText(text);
    }
}
