// Stand-in for the cat mediation SDK: the string helpers HttpUtils uses for its header tables (not decoded: bytes are taken as they are), and its global params (SharedPreferences).
package com.cat.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Util {
    public static String getString(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public static String abbS(String s) {
        return s;
    }

    /** The current month, day and hour, e.g. "071614". */
    public static String getDateMMddHH() {
        return new SimpleDateFormat("MMddHH", Locale.US).format(new Date());
    }

    /** 0 when the param was never written. */
    public static Integer ReadGlobalParamInt(Context context, String key) {
        return global(context).getInt(key, 0);
    }

    public static void WriteGlobalParam(Context context, String key, String value) {
        global(context).edit().putString(key, value).apply();
    }

    public static void WriteGlobalParam(Context context, String key, int value) {
        global(context).edit().putInt(key, value).apply();
    }

    private static SharedPreferences global(Context context) {
        return context.getSharedPreferences("cat_sdk_global", Context.MODE_PRIVATE);
    }
}
