// Stand-in for the app's backend, its download quota: the downloads each device made today.
package standin.server;

import static standin.server.StandInServer.api;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;

/** vod/download_times: counts a device's (uni_code's) downloads of the day against the config's download_times. */
final class DownloadApi {
    /** uni_code -> today's date and downloads. */
    static final Map<String, Map.Entry<LocalDate, Integer>> COUNTS = new ConcurrentHashMap<>();

    private DownloadApi() {
    }

    static void register() {
        api("vod/download_times", DownloadApi::downloadTimes);
    }

    /** One download more for the device, refused once today's count reaches the quota; data = what is left. */
    private static Object downloadTimes(Request r) throws Status {
        String device = r.param("uni_code");
        if (device.isEmpty()) throw new Status(200, "缺少设备码");
        int quota = StandInServer.config().get("download_times").getAsInt();
        LocalDate today = LocalDate.now();
        Map.Entry<LocalDate, Integer> seen = COUNTS.get(device);
        int used = seen == null || !seen.getKey().equals(today) ? 0 : seen.getValue();
        if (used >= quota) throw new Status(200, "今日下载次数已用完");
        COUNTS.put(device, Map.entry(today, used + 1));
        return ok(map("download_times", quota - used - 1));
    }
}
