// Stand-in for the lib_screen DLNA cast module: its set-up at process start; the stand-in needs none.
package com.yanbo.lib_screen;

import android.app.Application;

public final class VApplication {

    private VApplication() {
    }

    /** Nothing to set up: the stand-in renderer is created when ClingManager.startClingService runs. */
    public static void init(Application application) {
    }
}
