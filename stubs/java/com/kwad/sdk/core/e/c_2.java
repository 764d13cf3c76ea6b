// Stand-in for the Kuaishou ad SDK's internal logger (closed): writes to the Android log.
package com.kwad.sdk.core.e;

public final class c_2 {
    public static void d(String tag, String msg) { android.util.Log.d(tag, msg); }
}
