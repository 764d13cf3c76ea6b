/*
 * Writes Android error logs under a shared tag only while the static debug flag is set; each LogE
 * overload checks that flag, and enableDebug sets it.
 */
package com.cat.sdk.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class DeveloperLog {
    public static boolean debug = false;
    private final static String TAG = "catDev";

    public static void LogE(String message){
        if (debug) Log.e(TAG, message);
    }

    public static void LogE(String TAGSUF, String message){
        if (debug) Log.e(TAG+":"+TAGSUF, message);
    }

    public static void LogE(String message, Throwable e){
        if (debug) Log.e(TAG, message, e);
    }

    public static void enableDebug(Context context, boolean enable){
        debug = enable;
        // Even when disabling, a log.txt file in the app's files directory turns debug back on; a
        // null context skips that check.
        if(!enable && context!=null){
            File log = new File(context.getFilesDir(), "log.txt");
            if(log.exists()){
                debug = true;
            }
        }
    }
}
