// Stand-in for the OneWay ad SDK: its entry point; configure remembers the context and publish id.
package mobi.oneway.export.Ad;

import android.content.Context;

public class OnewaySdk {
    private static Context context;
    private static String publishId;

    public static synchronized void configure(Context ctx, String id) {
        context = ctx.getApplicationContext();
        publishId = id;
    }
}
