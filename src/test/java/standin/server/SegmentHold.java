package standin.server;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test help: the stand-in's media segments wait until released, so that a download is seen while it runs. */
public final class SegmentHold {
    /** Holds every segment request from now on; the returned Runnable lets them go and restores the route. */
    public static Runnable hold() {
        String key = StandInServer.API_HOST + "/media/play.ts";
        StandInServer.Handler real = StandInServer.ROUTES.get(key);
        CountDownLatch latch = new CountDownLatch(1);
        StandInServer.ROUTES.put(key, r -> {
            latch.await(60, TimeUnit.SECONDS);
            return real.handle(r);
        });
        return () -> {
            StandInServer.ROUTES.put(key, real);
            latch.countDown();
        };
    }
}
