// Stand-in for the "com.common.main" SDK the cat SDK starts in every process: onInit remembers the application, id and key.
package com.common.main;

import android.app.Application;

public class Manager {
    private static Manager instance;
    private Application application;
    private String appId;
    private String appKey;

    private Manager() {
    }

    public static synchronized Manager getInstance() {
        if (instance == null) {
            instance = new Manager();
        }
        return instance;
    }

    public void onInit(Application application, String appId, String appKey) {
        this.application = application;
        this.appId = appId;
        this.appKey = appKey;
    }
}
