// Stand-in for the app's backend, its live TV: channel groups and channels, each with HLS addresses this server serves.
package standin.server;

import static standin.server.StandInServer.API_HOST;
import static standin.server.StandInServer.api;
import static standin.server.StandInServer.apiBase;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.okList;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** vod/live (the home tab's live page, by group) and index/live (the live TV categories); pictures at live/pic?id=. */
public final class LiveApi {
    /** The home tab's type id of the live channels page. */
    public static final String LIVE_TYPE = "24";
    public static final List<Group> GROUPS = List.of(new Group(1, "央视"), new Group(2, "卫视"), new Group(3, "地方"));
    public static final List<Channel> CHANNELS = List.of(
            new Channel(1, 1, "综合频道", "b71c1c", 2), new Channel(2, 1, "新闻频道", "1a237e", 2), new Channel(3, 1, "体育频道", "1b5e20", 2),
            new Channel(4, 2, "东方卫视", "e65100", 2), new Channel(5, 2, "江海卫视", "006064", 2),
            new Channel(6, 3, "城市频道", "4a148c", 1), new Channel(7, 3, "生活频道", "827717", 2));

    private LiveApi() {
    }

    static void register() {
        api("vod/live", LiveApi::lives);
        api("index/live", LiveApi::tabs);
        StandInServer.ROUTES.put(API_HOST + "/live/pic", r -> StandInServer.png(channel(r.param("id")).color));
        StandInServer.ROUTES.put(API_HOST + "/live/play.m3u8", LiveApi::playlist);
    }

    /** getLives: ApiListResult<LivesBean> of one group (type); vod_play_url is "name$address$address". */
    private static Object lives(StandInServer.Request r) throws StandInServer.Status {
        int type = StandInServer.page(r, "type");
        GROUPS.stream().filter(g -> g.id == type).findFirst()
                .orElseThrow(() -> new StandInServer.Status(404, "no live group " + type));
        List<Map<String, Object>> list = ofGroup(type).map(c -> map("vod_id", String.valueOf(c.id), "vod_name", c.name,
                "vod_pic", apiBase() + "live/pic?id=" + c.id, "vod_play_url", playUrl(c))).toList();
        return okList(list, 1, list.size(), Math.max(1, list.size()));
    }

    /** getLiveTabs: ApiListResult<LiveTabBean>, one per group; content is "name$address$address#name$...". */
    private static Object tabs(StandInServer.Request r) {
        List<Map<String, Object>> list = GROUPS.stream().map(g -> map("id", g.id, "type_name", g.name,
                "content", ofGroup(g.id).map(LiveApi::playUrl).collect(Collectors.joining("#")), "status", 1)).toList();
        return okList(list, 1, list.size(), list.size());
    }

    /** The channel's name and its lines (the same stream). */
    static String playUrl(Channel c) {
        return c.name + IntStream.rangeClosed(1, c.lines).mapToObj(line -> "$" + apiBase() + "live/play.m3u8?id=" + c.id + "&line=" + line)
                .collect(Collectors.joining());
    }

    /** A live HLS playlist of the channel (a line it has): the last three segments of the clock, no end. */
    private static Object playlist(StandInServer.Request r) throws StandInServer.Status {
        Channel c = channel(r.param("id"));
        if (!r.param("line").matches("[1-" + c.lines + "]")) throw new StandInServer.Status(404, "no line " + r.param("line"));
        long now = System.currentTimeMillis() / 1000 / DetailApi.SEGMENT_SECONDS % 10000;
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + DetailApi.SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:" + now + "\n");
        for (long seq = now; seq < now + 3; seq++) {
            m3u8.append("#EXTINF:").append(DetailApi.SEGMENT_SECONDS).append(".0,\n").append(apiBase()).append("media/play.ts?seq=")
                    .append(seq % 10000).append('\n');
        }
        return new StandInServer.Media("application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static java.util.stream.Stream<Channel> ofGroup(int group) {
        return CHANNELS.stream().filter(c -> c.group == group);
    }

    private static Channel channel(String id) throws StandInServer.Status {
        return CHANNELS.stream().filter(c -> String.valueOf(c.id).equals(id)).findFirst()
                .orElseThrow(() -> new StandInServer.Status(404, "no channel " + id));
    }

    public record Group(int id, String name) {
    }

    public record Channel(int id, int group, String name, String color, int lines) {
    }
}
