// Stand-in for the UMN mediation SDK's internal logger (closed): writes to the Android log.
package com.zaltelio.utils.log;

public final class a_2 {
    public static void b(String tag, String msg) { android.util.Log.i(tag, msg); }
}
