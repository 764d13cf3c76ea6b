// Stand-in for the UMN ("ubix") mediation SDK: its entry point; init remembers the application and config.
package com.zaltelio.core.api;

import android.app.Application;

public class UMNAdManager {
    private static UMNAdManager instance;
    public Application application;
    public UMNAdConfig mConfig;

    private UMNAdManager() {
    }

    public static synchronized UMNAdManager getInstance() {
        if (instance == null) {
            instance = new UMNAdManager();
        }
        return instance;
    }

    public void init(Application application, UMNAdConfig config) {
        this.application = application;
        this.mConfig = config;
    }
}
