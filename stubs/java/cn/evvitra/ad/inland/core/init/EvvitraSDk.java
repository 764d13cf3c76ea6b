// Stand-in for the evvitra ad SDK: its entry point; init remembers the application and config.
package cn.evvitra.ad.inland.core.init;

import android.app.Application;

import cn.evvitra.ad.inland.base.util.init.EvvitraSdkConfig;

public class EvvitraSDk {
    private static boolean personalizedAdState;
    private static Application application;
    private static EvvitraSdkConfig config;

    public static void setPersonalizedAdState(boolean state) {
        personalizedAdState = state;
    }

    public static synchronized void init(Application app, EvvitraSdkConfig sdkConfig) {
        application = app;
        config = sdkConfig;
    }
}
