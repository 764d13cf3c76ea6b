// Stand-in for the app's backend, the video detail and playback area: vod/detail (sealed as the app expects) with
// the viewer's favourite and follow-up marks (ListsApi's logs) and each device's update hints, the parse API, the media it hands out (HLS
// playlists and transport-stream segments), error reports and update requests, and download times.
package standin.server;

import static standin.server.StandInServer.API_HOST;
import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.ROUTES;
import static standin.server.StandInServer.VODS;
import static standin.server.StandInServer.api;
import static standin.server.StandInServer.apiBase;
import static standin.server.StandInServer.base64;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.randomBytes;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.server.StandInServer.Media;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;
import standin.server.StandInServer.Type;
import standin.server.StandInServer.Vod;
import standin.wccode.WccodeLib;

public final class DetailApi {
    /** uni_code -> ids of the videos whose update hint the device turned off. */
    public static final Map<String, Set<String>> HINTS_OFF = new ConcurrentHashMap<>();
    /** Every gbook/message (error report, no-address report, update request), its form fields. */
    public static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
    /** uni_code -> downloads counted by vod/download_times. */
    public static final Map<String, Integer> DOWNLOADS = new ConcurrentHashMap<>();
    /** Seconds of one media segment; a film lasts 30 segments, an episode 12. */
    static final int SEGMENT_SECONDS = 10;

    private DetailApi() {
    }

    static void register() {
        api("vod/detail", DetailApi::vodDetail);
        api("jx/parse", DetailApi::parse);
        api("gbook/message", DetailApi::message);
        api("vod/reset_vod_tip", DetailApi::resetTip);
        api("vod/download_times", DetailApi::downloadTimes);
        ROUTES.put(API_HOST + "/media/play.m3u8", DetailApi::playlist);
        ROUTES.put(API_HOST + "/media/play.ts", DetailApi::segment);
    }

    static Vod vod(String id) throws Status {
        return VODS.stream().filter(x -> String.valueOf(x.id()).equals(id)).findFirst()
                .orElseThrow(() -> new Status(404, "no video " + id));
    }

    /** getVideoDetail: ids = Base64(RSA(vod id)); data = Base64(sealData(random, VodBean JSON)), random Base64. */
    private static Object vodDetail(Request r) throws Exception {
        Vod v = vod(new String(WccodeLib.decodeByRSAPrivateKey(Base64.getDecoder().decode(r.param("ids"))),
                StandardCharsets.UTF_8));
        Type type = StandInServer.TYPES.stream().filter(t -> t.id() == v.typeId()).findFirst().orElseThrow();
        Users.User u = Users.current(r);
        String id = String.valueOf(v.id());
        Map<String, Object> bean = StandInServer.vodBean(v);
        bean.put("type", map("typeId", type.id(), "type_pid", 0, "type_name", type.name(), "type_en", type.en(),
                "type_sort", type.id(), "type_status", 1, "type_mid", 1, "type_tpl", "", "type_tpl_list", "",
                "type_tpl_detail", "", "type_tpl_play", "", "type_tpl_down", "", "type_key", type.name(), "type_des", "",
                "type_title", type.name(), "type_union", "", "type_extend", null));
        bean.put("vod_play_list", sources(v));
        bean.put("about", StandInServer.ofType(v.typeId()).filter(x -> x != v).map(StandInServer::vodBean).toList());
        bean.put("is_fav", u != null && ListsApi.marked(ListsApi.ULOGS, u.id, id) ? 1 : 0);
        bean.put("is_follow", u != null && ListsApi.marked(ListsApi.FLOGS, u.id, id) ? 1 : 0);
        // a serial still being updated hints so, until the device turns the hint off
        bean.put("update_tip", !v.finished() && !set(HINTS_OFF, r.param("uni_code")).contains(id) ? 1 : 0);
        byte[] random = randomBytes(16);
        byte[] sealed = WccodeLib.sealData(random, GSON.toJson(bean).getBytes(StandardCharsets.UTF_8));
        Map<String, Object> result = ok(base64(sealed));
        result.put("random", base64(random));
        return result;
    }

    /**
     * The play sources (PlayFromBean): the parse line (episode keys resolved by the JSON parse API; videos with an even
     * id ask a parser page first), then the site's own line (its media URLs). Video 3 keeps an old line first whose
     * files the server no longer has.
     */
    static List<Map<String, Object>> sources(Vod v) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (v.id() == 3) {
            list.add(source(v, "old", "旧线路", "", ep -> apiBase() + "media/old.m3u8?id=" + v.id() + "&ep=" + ep));
        }
        String jsonApi = apiBase().replace(API_HOST, API_HOST.replace(".", "..")) + "jx/parse";
        list.add(source(v, "jx", "解析线路", (v.id() % 2 == 0 ? apiBase() + "jx/page?url=," : "") + jsonApi,
                ep -> "standin-" + v.id() + "-" + ep));
        list.add(source(v, "standin", "本站线路", "", ep -> apiBase() + "media/play.m3u8?id=" + v.id() + "&ep=" + ep));
        return list;
    }

    private static Map<String, Object> source(Vod v, String from, String show, String parse2,
                                              java.util.function.IntFunction<String> url) {
        List<Map<String, Object>> urls = new ArrayList<>();
        for (int ep = 1; ep <= v.episodes(); ep++) {
            urls.add(map("nid", ep, "from", from, "name", v.episodes() == 1 ? v.version() : "第" + ep + "集",
                    "url", url.apply(ep)));
        }
        Map<String, Object> info = map("ps", "0", "sort", "1", "parse2", parse2, "target", "", "des", "可下载",
                "id", from, "from", from, "show", show, "tip", show + "，" + (parse2.isEmpty() ? "直连" : "解析"),
                "status", "1", "player_ad", from.equals("jx") && rewardSlotOn() ? 1 : 0, "headers", "", "features", "", "issethead", "", "kernel", "");
        return map("from", from, "server", "", "note", "", "sid", 1, "player_info", info, "url", "",
                "url_count", urls.size(), "urls", urls);
    }

    /** A source's reward video (ad slot 27) is on in the config: the parse line then asks for it before playing. */
    private static boolean rewardSlotOn() {
        for (var ad : StandInServer.config().getAsJsonArray("ad_list")) {
            if (ad.getAsJsonObject().get("position").getAsInt() == 27) return ad.getAsJsonObject().get("status").getAsInt() == 1;
        }
        return false;
    }

    /** The JSON parse API: Base64 of ApiResult2; code 200 with url = Base64(sealData2(random, Base64(media URL))). */
    private static Object parse(Request r) throws Exception {
        String[] key = r.param("url").split("-");
        Map<String, Object> result;
        Vod v = key.length == 3 && key[0].equals("standin") ? VODS.stream()
                .filter(x -> String.valueOf(x.id()).equals(key[1])).findFirst().orElse(null) : null;
        int ep = v == null || !key[2].matches("\\d{1,4}") ? 0 : Integer.parseInt(key[2]);
        if (v == null || ep < 1 || ep > v.episodes()) {
            result = map("code", 404, "msg", "无法解析 " + r.param("url"), "random", "", "url", "");
        } else {
            byte[] random = randomBytes(16);
            String media = apiBase() + "media/play.m3u8?id=" + v.id() + "&ep=" + ep;
            result = map("code", 200, "msg", "", "random", base64(random), "url", base64(WccodeLib.sealData2(random,
                    base64(media.getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8))));
        }
        return new Media("text/plain", base64(GSON.toJson(result).getBytes(StandardCharsets.UTF_8))
                .getBytes(StandardCharsets.UTF_8));
    }

    /** gbook/message: a report about a video (hand_report 0 = sent by the player itself); the video must exist. */
    private static Object message(Request r) throws Status {
        vod(r.param("vod_id"));
        REPORTS.add(Map.copyOf(r.params));
        return okMsg(null, "0".equals(r.param("hand_report")) ? "已自动反馈" : "反馈成功");
    }

    /** vod/reset_vod_tip: the device no longer sees the video's update hint. */
    private static Object resetTip(Request r) throws Status {
        vod(r.param("vod_id"));
        set(HINTS_OFF, r.param("uni_code")).add(r.param("vod_id"));
        return ok(null);
    }

    private static Object downloadTimes(Request r) {
        DOWNLOADS.merge(r.param("uni_code"), 1, Integer::sum);
        return ok(null);
    }

    /** An HLS playlist of the episode: segments of SEGMENT_SECONDS. */
    private static Object playlist(Request r) throws Status {
        Vod v = vod(r.param("id"));
        int ep = r.param("ep").matches("\\d{1,4}") ? Integer.parseInt(r.param("ep")) : 0;
        if (ep < 1 || ep > v.episodes() || gone(v)) {
            throw new Status(404, "no episode " + ep);
        }
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int seq = 0; seq < (v.episodes() == 1 ? 30 : 12); seq++) {
            m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(apiBase()).append("media/play.ts?seq=")
                    .append(seq).append('\n');
        }
        return new Media("application/vnd.apple.mpegurl",
                m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The config's "media_gone": ids of the videos whose media files the server no longer has (each line fails). */
    private static boolean gone(Vod v) {
        var gone = StandInServer.config().getAsJsonArray("media_gone");
        return gone != null && gone.contains(new com.google.gson.JsonPrimitive(v.id()));
    }

    /**
     * A segment: an MPEG transport stream with its PAT and PMT (one ADTS AAC stream on PID 0x100) and one PES of
     * SEGMENT_SECONDS of silent mono 8 kHz AAC frames, stamped from seq * SEGMENT_SECONDS.
     */
    private static Object segment(Request r) {
        int seq = r.param("seq").matches("\\d{1,4}") ? Integer.parseInt(r.param("seq")) : 0;
        byte[] pat = {0x00, (byte) 0xb0, 0x0d, 0x00, 0x01, (byte) 0xc1, 0x00, 0x00, 0x00, 0x01, (byte) 0xf0, 0x00};
        byte[] pmt = {0x02, (byte) 0xb0, 0x12, 0x00, 0x01, (byte) 0xc1, 0x00, 0x00, (byte) 0xe1, 0x00, (byte) 0xf0, 0x00,
                0x0f, (byte) 0xe1, 0x00, (byte) 0xf0, 0x00};
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        psi(ts, 0x0000, pat);
        psi(ts, 0x1000, pmt);
        byte[] silence = {0x01, 0x40, 0x20, 0x07};
        int frameLength = 7 + silence.length;
        ByteArrayOutputStream es = new ByteArrayOutputStream();
        for (int i = 0; i < SEGMENT_SECONDS * 8000 / 1024 + 1; i++) {
            // ADTS header: MPEG-4, no CRC, AAC LC, sampling index 11 (8 kHz), one channel, the frame's length
            es.writeBytes(new byte[] {(byte) 0xff, (byte) 0xf1, 0x6c, (byte) (0x40 | frameLength >> 11),
                    (byte) (frameLength >> 3), (byte) ((frameLength & 7) << 5 | 0x1f), (byte) 0xfc});
            es.writeBytes(silence);
        }
        long pts = 90000L * (1 + (long) seq * SEGMENT_SECONDS);
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        int length = 8 + es.size();
        pes.writeBytes(new byte[] {0, 0, 1, (byte) 0xc0, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | (pts >> 29) & 0x0e), (byte) (pts >> 22), (byte) ((pts >> 14) & 0xfe | 1), (byte) (pts >> 7),
                (byte) ((pts << 1) & 0xfe | 1)});
        pes.writeBytes(es.toByteArray());
        byte[] payload = pes.toByteArray();
        for (int at = 0, cc = 0; at < payload.length; cc++) {
            int n = Math.min(184, payload.length - at);
            byte[] p = new byte[188];
            p[0] = 0x47;
            p[1] = (byte) ((at == 0 ? 0x40 : 0) | 0x01);
            p[2] = 0x00;
            p[3] = (byte) ((n < 184 ? 0x30 : 0x10) | cc & 0x0f);
            if (n < 184) { // an adaptation field of stuffing fills the packet
                p[4] = (byte) (183 - n);
                if (n < 183) {
                    p[5] = 0;
                    java.util.Arrays.fill(p, 6, 188 - n, (byte) 0xff);
                }
            }
            System.arraycopy(payload, at, p, 188 - n, n);
            ts.write(p, 0, 188);
            at += n;
        }
        return new Media("video/mp2t", ts.toByteArray());
    }

    /** One 188-byte TS packet carrying a PSI section (pointer field 0) with its CRC-32/MPEG-2, padded with 0xff. */
    private static void psi(ByteArrayOutputStream out, int pid, byte[] section) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xff);
        p[0] = 0x47;
        p[1] = (byte) (0x40 | pid >> 8);
        p[2] = (byte) pid;
        p[3] = 0x10;
        p[4] = 0;
        System.arraycopy(section, 0, p, 5, section.length);
        int crc = 0xffffffff;
        for (byte b : section) {
            crc ^= (b & 0xff) << 24;
            for (int i = 0; i < 8; i++) {
                crc = crc < 0 ? crc << 1 ^ 0x04c11db7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            p[5 + section.length + i] = (byte) (crc >>> 24 - 8 * i);
        }
        out.write(p, 0, 188);
    }

    private static <K> Set<String> set(Map<K, Set<String>> map, K key) {
        return map.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
    }

    private static Map<String, Object> okMsg(Object data, String msg) {
        Map<String, Object> result = StandInServer.ok(data);
        result.put("msg", msg);
        return result;
    }
}
