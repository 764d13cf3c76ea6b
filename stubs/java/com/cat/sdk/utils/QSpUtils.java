// Stand-in for the cat mediation SDK: its SharedPreferences helper (the saved app key).
package com.cat.sdk.utils;

import android.content.Context;

public class QSpUtils {
    public static final String MY_APP_KEY = "my_app_key";
    private static final String FILE = "cat_sdk";

    public static String getFromSP(Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
