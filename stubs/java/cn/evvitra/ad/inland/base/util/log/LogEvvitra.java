// Stand-in for the evvitra ad SDK's logger (closed): writes to the Android log.
package cn.evvitra.ad.inland.base.util.log;

public final class LogEvvitra {
    public static void e(String msg) { android.util.Log.e("LogEvvitra", msg); }
}
