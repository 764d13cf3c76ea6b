// Stand-in for the cat mediation SDK: the main-thread handler its ad types receive place-config results on.
package com.cat.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class AdHandler extends Handler {
    public AdHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
