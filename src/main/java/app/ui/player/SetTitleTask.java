/*
 * Runnable that sets the controller's title text, and starts the title scrolling only for long
 * titles.
 */
package app.ui.player;

import cn.talroro.normal.AvVideoController;

public final class SetTitleTask implements Runnable {
    public final AvVideoController controller;
    public final String title;

    public SetTitleTask(AvVideoController controller, String title) {
        this.controller = controller;
        this.title = title;
    }

    @Override
    public void run() {
        controller.titleView.setText(title);
        // Strictly over 10 characters: 11 scrolls, 10 does not; a null title throws here after
        // setText.
        if (title.length() > 10) {
            controller.titleView.startScroll();
        }
    }
}
