// Stand-in for the cat mediation SDK: its event collector (201 request, 200 config found, 401 none); events go to the developer log.
package com.cat.sdk;

import android.app.Activity;

import com.cat.sdk.utils.DeveloperLog;

public class SReporter {
    private static SReporter instance;

    private SReporter() {
    }

    public static synchronized SReporter getInstance() {
        if (instance == null) {
            instance = new SReporter();
        }
        return instance;
    }

    public void eventCollect(Activity activity, String placeId, int event) {
        DeveloperLog.LogE("SReporter", "place " + placeId + " event " + event);
    }
}
