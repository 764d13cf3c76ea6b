// Stand-in for the app's backend and the outside hosts it calls: config/host discovery, the API, api.ipify.org, ad.api.example.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import standin.wccode.WccodeLib;

/**
 * Listens on the address that the hosts file gives api.example, 127.0.0.1 (HTTPS 443, HTTP 80; system properties
 * standin.https.port / standin.http.port) and answers by host + path, one handler method per path. State lives in memory; tests read and change it through the statics.
 * Clients need -Djdk.net.hosts.file=stubs/net/hosts -Djavax.net.ssl.trustStore=stubs/net/standin.p12
 * -Djavax.net.ssl.trustStorePassword=standin.
 */
public final class StandInServer {
    public static final String KEYSTORE_PASSWORD = "standin";
    public static final String API_HOST = "api.example";
    /** Request-token keys handed out as HostBean.auth (main client) and HostBean.jx (parser client). */
    public static final byte[] AUTH_KEY = randomBytes(32);
    public static final byte[] JX_KEY = randomBytes(32);
    /** Devices seen by index/index: unique id -> invite code ("" without one). */
    public static final Map<String, String> DEVICES = new ConcurrentHashMap<>();
    /** The key= of every ad report, in order. */
    public static final List<String> AD_REPORTS = new CopyOnWriteArrayList<>();
    /** "METHOD host/path" of every request, in order. */
    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    /** AppConfigBean: a quiet start (no notice, no screen ad, again_in 300) with a splash slot at position 1. */
    private static final String DEFAULT_CONFIG = """
            {"download_url":"","message_num":0,"host":"","window_status":"0","window_content":"","adk_appid":"standin-admore",
             "notice_content":"","spread_title":"","spread_link":"","notice_title":"","spread_status":0,
             "register_status":1,"before_seconds":0,"xs_site_list":[],"mh_site_list":[],"ad_list":[],
             "vlog_seconds":0,"free_time":0,"cache_status":1,"notice_status":0,"skip_seconds":5,"ad_times":0,
             "ad_download":0,"download_times":0,"mark_time":"0","again_in":300,
             "screen_ad":{"status":0,"out_seconds":0,"skip_seconds":0,"jump_type":0,"title":"","ad_img":"",
                          "button":"","link":""}}""";
    /** The page of featured content (vod/type lists it first; vod/category answers it across all types). */
    public static final String FEATURED_TYPE = "20";
    /** The catalogue: video types (id, name) and videos. */
    public static final List<Type> TYPES = List.of(new Type(1, "电影", "dianying"), new Type(2, "电视剧", "dianshiju"),
            new Type(4, "动漫", "dongman"));
    public static final List<Vod> VODS = List.of(
            new Vod(1, 1, "山海之间", "2023", "大陆", "剧情", "高清", 1, true, "8.6", "林远,苏晴", "一支测绘队走进深山的四十天。", "2e7d32", 310, 1200, 5600),
            new Vod(2, 1, "星际归途", "2022", "美国", "科幻", "蓝光", 1, true, "7.9", "Tom Reed,Ann Lee", "返航的飞船只剩一个人醒着。", "1565c0", 420, 1500, 4800),
            new Vod(3, 1, "长街", "2021", "香港", "动作", "高清", 1, true, "7.2", "陈家明", "旧城拆迁前夜的一场追逐。", "c62828", 150, 800, 6100),
            new Vod(4, 2, "南城往事", "2023", "大陆", "爱情", "高清", 12, false, "8.1", "周宁,许安", "两代人在南城老巷里的四十年。", "ad1457", 520, 1900, 3900),
            new Vod(5, 2, "雾港", "2022", "韩国", "悬疑", "高清", 16, true, "8.8", "金敏浩,朴秀妍", "港口小城接连发生的失踪案。", "455a64", 380, 2100, 7000),
            new Vod(6, 4, "风之旅人", "2023", "日本", "冒险", "高清", 8, false, "9.0", "", "少女与会说话的风筝穿越群岛。", "00838f", 610, 2500, 5200),
            new Vod(7, 4, "小熊一家", "2021", "大陆", "儿童", "高清", 26, true, "7.5", "", "森林里小熊一家的日常。", "8d6e63", 90, 600, 2900),
            new Vod(8, 1, "夜航", "2023", "大陆", "剧情", "高清", 1, true, "7.8", "高翔", "最后一班夜航机上的七个人。", "283593", 260, 990, 3100),
            new Vod(9, 1, "沙海", "2022", "美国", "冒险", "蓝光", 1, true, "7.0", "Jake Moor", "寻找沙漠里失落的水源。", "f9a825", 120, 700, 2600),
            new Vod(10, 1, "拳台", "2021", "香港", "动作", "高清", 1, true, "6.9", "黄志成", "退役拳手最后一场比赛。", "6a1b9a", 95, 560, 3300),
            new Vod(11, 1, "雪线", "2023", "大陆", "剧情", "高清", 1, true, "8.3", "王岚", "登山向导与一场暴风雪。", "0277bd", 340, 1300, 4100),
            new Vod(12, 2, "春风里", "2023", "大陆", "爱情", "高清", 30, true, "7.6", "刘夏", "小镇医生的日常与心事。", "e65100", 200, 900, 3000),
            new Vod(13, 2, "暗河", "2022", "大陆", "悬疑", "高清", 24, false, "8.4", "赵东", "一条暗河串起三桩旧案。", "37474f", 450, 1700, 5100),
            new Vod(14, 2, "首尔之夜", "2021", "韩国", "爱情", "高清", 16, true, "7.7", "李智恩", "夜班出租车司机的故事。", "c2185b", 170, 820, 3600),
            new Vod(15, 2, "纽约档案", "2022", "美国", "悬疑", "高清", 10, true, "8.0", "Mark Hale", "联邦探员重查二十年前的案子。", "263238", 230, 1100, 4300),
            new Vod(16, 2, "老街坊", "2020", "大陆", "家庭", "高清", 40, true, "7.3", "孙平", "一栋筒子楼里的三户人家。", "795548", 80, 500, 2700),
            new Vod(17, 4, "星河少年", "2023", "日本", "冒险", "高清", 12, false, "8.5", "", "少年驾驶旧飞船寻找父亲。", "303f9f", 390, 1600, 4400),
            new Vod(18, 4, "机器猫咪", "2022", "大陆", "儿童", "高清", 52, true, "7.1", "", "会修东西的机器猫。", "0097a7", 70, 450, 2200),
            new Vod(19, 4, "剑之国", "2021", "日本", "奇幻", "高清", 24, true, "8.7", "", "没有剑的剑士走遍王国。", "4527a0", 300, 1400, 6300),
            new Vod(20, 4, "森林课堂", "2023", "大陆", "儿童", "高清", 20, false, "7.4", "", "小动物们的自然课。", "558b2f", 60, 380, 1500),
            new Vod(21, 4, "海岛来信", "2022", "日本", "奇幻", "高清", 13, true, "8.2", "", "一封信把女孩带回童年的海岛。", "00695c", 210, 980, 3400),
            // no line has an address for it yet: the detail offers to report it
            new Vod(22, 1, "归途列车", "2020", "大陆", "剧情", "高清", 0, true, "6.0", "何川", "一列停运多年的火车重新出发。", "616161", 10, 40, 90),
            new Vod(23, 1, "旧码头", "2020", "大陆", "剧情", "高清", 1, true, "5.8", "钱波", "码头搬运工的最后一个夏天。", "5d4037", 8, 30, 70));
    private static JsonObject config;
    private static HttpServer http;
    private static HttpsServer https;

    static {
        ROUTES.put("config.example/rsa/yx_auth.json", StandInServer::hostBean);
        ROUTES.put("host.example/rsa/yx_auth.json", StandInServer::hostBean);
        ROUTES.put("config.example/app_urls.json", StandInServer::appUrls);
        ROUTES.put("api.ipify.org/", StandInServer::ipify);
        ROUTES.put("ad.api.example/admore/ad/api/init", StandInServer::adInit);
        ROUTES.put("ad.api.example/admore/ad/api/report", StandInServer::adReport);
        ROUTES.put(API_HOST + "/pic", StandInServer::picture);
        api("index/index", StandInServer::indexIndex);
        api("vod/type", StandInServer::vodType);
        api("vod/category", StandInServer::vodCategory);
        api("vod/like_list", StandInServer::vodLikeList);
        api("user/share", StandInServer::userShare);
        BookApi.register();
        resetConfig();
        UserApi.register();
        ScoreApi.register();
        ListsApi.register();
        MessageApi.register();
        LibraryApi.register();
        SearchApi.register();
        CommentApi.register();
        LiveApi.register();
        DetailApi.register();
        DownloadApi.register();
    }

    private StandInServer() {
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server: " + apiBase() + " (http " + http.getAddress().getPort() + ")");
    }

    /** Starts both listeners once per class loader; later calls do nothing. */
    public static synchronized void start() {
        if (https != null) {
            return;
        }
        try {
            InetAddress address = InetAddress.getByName(API_HOST);
            char[] password = KEYSTORE_PASSWORD.toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore",
                    System.getProperty("javax.net.ssl.trustStore", "stubs/net/standin.p12")))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer secure = HttpsServer.create(
                    new InetSocketAddress(address, Integer.getInteger("standin.https.port", 443)), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer plain = HttpServer.create(
                    new InetSocketAddress(address, Integer.getInteger("standin.http.port", 80)), 0);
            for (HttpServer server : new HttpServer[] {secure, plain}) {
                server.createContext("/", StandInServer::dispatch);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in server");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            }
            https = secure;
            http = plain;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static synchronized void stop() {
        if (https != null) {
            https.stop(0);
            http.stop(0);
            https = null;
            http = null;
        }
    }

    /** The base URL handed to the app (HostBean.domain), with the port when it is not 443. */
    public static String apiBase() {
        int port = https == null ? Integer.getInteger("standin.https.port", 443) : https.getAddress().getPort();
        return "https://" + API_HOST + (port == 443 ? "" : ":" + port) + "/";
    }

    // ---- config tests can switch -------------------------------------------------------------------------------

    /** Replaces one AppConfigBean field, e.g. setConfig("notice_status", 1), setConfig("ad_list", List.of()). */
    public static synchronized void setConfig(String field, Object value) {
        config.add(field, GSON.toJsonTree(value));
    }

    /** A copy of the AppConfigBean index/index sends now. */
    public static synchronized JsonObject config() {
        return config.deepCopy();
    }

    /** The default config, then the fields of the JSON object in the system property standin.config, if set. */
    public static synchronized void resetConfig() {
        config = GSON.fromJson(DEFAULT_CONFIG, JsonObject.class);
        setConfig("ad_list", List.of(ad(1, "standin-splash")));
        setConfig("xs_site_list", BookApi.sites(true));
        setConfig("mh_site_list", BookApi.sites(false));
        JsonObject extra = GSON.fromJson(System.getProperty("standin.config", "{}"), JsonObject.class);
        extra.entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
    }

    /** One enabled ad_list entry (AdvertisementBean) for a position; the tag is the slot id the app loads. */
    public static Map<String, Object> ad(int position, String tag) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", position);
        ad.put("position", position);
        ad.put("status", 1);
        ad.put("seconds", 60);
        ad.put("ad_type", 1);
        ad.put("typename", "");
        ad.put("tag", tag);
        ad.put("remark", "");
        ad.put("create_time", 0);
        ad.put("update_time", 0);
        return ad;
    }

    // ---- handlers: one per path --------------------------------------------------------------------------------

    /** HostBean; domain = Base64(RSA-public(base URL)), auth/jx = Base64 of the request-token keys. */
    private static Object hostBean(Request r) throws Exception {
        Map<String, String> bean = new LinkedHashMap<>();
        bean.put("host", apiBase());
        bean.put("bsjq", "");
        bean.put("domain", base64(WccodeLib.encryptByRSAPublicKey(apiBase().getBytes(StandardCharsets.UTF_8))));
        bean.put("auth", base64(AUTH_KEY));
        bean.put("jx", base64(JX_KEY));
        return bean;
    }

    private static Object appUrls(Request r) {
        return Map.of("user_agreement", "file:///android_asset/html/user_agreement.html",
                "privacy_agreement", "file:///android_asset/html/privacy_agreement.html");
    }

    private static Object ipify(Request r) {
        return Map.of("ip", "127.0.0.1");
    }

    /** com.cat.sdk SadManager: code 0 with empty data stores no channel config. */
    private static Object adInit(Request r) {
        return Map.of("code", 0, "msg", "", "data", Map.of());
    }

    private static Object adReport(Request r) {
        AD_REPORTS.add(r.param("key"));
        return Map.of("code", 0, "msg", "");
    }

    /** getAppConfig: data = Base64(RSA("uniqueId$==$invite")) from Splash, Base64(RSA(uniqueId)) from Main. */
    private static Object indexIndex(Request r) throws Exception {
        String plain = new String(WccodeLib.decodeByRSAPrivateKey(Base64.getDecoder().decode(r.param("data"))),
                StandardCharsets.UTF_8);
        int at = plain.indexOf("$==$");
        DEVICES.put(at < 0 ? plain : plain.substring(0, at), at < 0 ? "" : plain.substring(at + 4));
        return ok(config());
    }

    /** VodTypesBean (not wrapped): the featured page, the catalogue's types, then the live channels page. */
    private static Object vodType(Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(map("type_id", FEATURED_TYPE, "type_name", "精选"));
        TYPES.forEach(t -> list.add(typeBean(t)));
        list.addAll(BookApi.HOME_TYPES);
        list.add(map("type_id", LiveApi.LIVE_TYPE, "type_name", "直播"));
        return map("code", 1, "msg", "", "list", list);
    }

    /** getVodCategory: HomeDataBean of one type page (or the featured page) with banners, sections and likes. */
    private static Object vodCategory(Request r) throws Status {
        String typeId = r.param("type_id");
        List<Map<String, Object>> sections = new ArrayList<>();
        List<Vod> vods;
        if (FEATURED_TYPE.equals(typeId)) {
            vods = VODS;
            for (Type t : TYPES) {
                sections.add(section(t.name, "", FEATURED_TYPE, String.valueOf(t.id), ofType(t.id).toList()));
            }
        } else {
            Type type = TYPES.stream().filter(t -> String.valueOf(t.id).equals(typeId)).findFirst()
                    .orElseThrow(() -> new Status(404, "no type " + typeId));
            vods = ofType(type.id).toList();
            sections.add(section("热播" + type.name, "", typeId, typeId,
                    vods.stream().sorted(Comparator.comparingInt(Vod::week).reversed()).toList()));
            for (String cls : distinct(vods, Vod::cls)) {
                Map<String, Object> section = section(cls, cls, typeId, typeId, vods.stream().filter(v -> v.cls.equals(cls)).toList());
                @SuppressWarnings("unchecked") // each class row leads with a preview video
                Map<String, Object> first = ((List<Map<String, Object>>) section.get("list")).get(0);
                first.put("vod_pic_screenshot", apiBase() + "media/play.m3u8?id=" + first.get("vod_id") + "&preview=1");
                sections.add(section);
            }
        }
        List<String> classes = distinct(vods, Vod::cls);
        Map<String, Object> data = map("condition1", classes.get(0), "condition2", classes.get(Math.min(1, classes.size() - 1)),
                "zhui", List.of(), "list", sections,
                "banner", vods.stream().sorted(Comparator.comparing(Vod::score).reversed()).limit(3).map(v ->
                        map("vod_jumpurl", "", "vod_pic_slide", v.pic(), "vod_jump_type", 0, "vod_id", v.id,
                                "vod_name", v.name)).toList(),
                "like", vods.stream().map(StandInServer::like).toList());
        return ok(data);
    }

    /** getVodLikeList: HomePageDataBean (not wrapped), the whole catalogue by score, 6 a page. */
    private static Object vodLikeList(Request r) {
        List<Vod> all = VODS.stream().sorted(Comparator.comparing(Vod::score).reversed()).toList();
        int pg = page(r, "pg");
        List<Map<String, Object>> list = pageOf(all, pg, 6).stream().map(v -> map("vod_id", v.id, "type_id", v.typeId,
                "vod_name", v.name, "vod_content", v.content, "vod_score", v.score, "vod_pic", v.pic(),
                "vod_remarks", v.remarks())).toList();
        return map("code", 1, "page", pg, "pagecount", (all.size() + 5) / 6, "limit", "6", "total", all.size(),
                "msg", "", "list", list);
    }

    /** getShareInfo: InviteBean of the device; its invite code is derived from its id (uni_code, sealed as in index/index), invite_num counts the devices it invited. */
    private static Object userShare(Request r) throws Exception {
        String code = inviteCode(new String(WccodeLib.decodeByRSAPrivateKey(Base64.getDecoder().decode(r.param("uni_code"))),
                StandardCharsets.UTF_8));
        long invited = DEVICES.values().stream().filter(code::equals).count();
        String link = apiBase() + "share.html?code=" + code;
        return ok(map("title", "邀请好友", "invite_code", code, "invite_num", (int) invited, "link", link,
                "tip", "好友安装后粘贴邀请码即可", "explain_title", "邀请说明", "explain_desc", "把链接发给好友",
                "rule", "邀请规则", "rule_desc", "每邀请一位好友记一次", "question", "好友怎么填邀请码？",
                "answer", "复制链接后打开应用即可"));
    }

    /** VodBean without its lists (the about entries); vod_time is now, in seconds. */
    static Map<String, Object> vodBean(Vod v) {
        return map("vod_id", String.valueOf(v.id), "type_id", v.typeId, "sourceIndex", 0, "numIndex", 0,
                "vod_name", v.name, "vod_class", v.cls, "vod_pic", v.pic(), "vod_actor", v.actor, "vod_director", "",
                "vod_blurb", v.content, "vod_remarks", v.remarks(), "vod_pubdate", v.year, "vod_total", v.episodes,
                "vod_time", (int) (System.currentTimeMillis() / 1000), "vod_area", v.area, "vod_lang", "",
                "vod_year", v.year, "vod_score", v.score, "vod_hits", v.all, "vod_content", v.content, "vod_tag", v.cls,
                "vod_status", 1, "vod_play_from", "standin", "vod_play_server", "", "vod_play_note", "",
                "vod_play_list", List.of(), "vod_down_list", List.of(), "vod_plot_list", List.of(),
                "vod_pic_screenshot_list", List.of(), "share_url", apiBase() + "share.html?id=" + v.id,
                "before_play_reset", 0, "vod_tpl", "", "comment_num", CommentApi.count(String.valueOf(v.id)), "is_fav", 0, "is_follow", 0, "follow_id", 0,
                "view_second", 0, "about", List.of(), "type", null, "update_tip", 0);
    }

    /** A non-JSON body with its content type. */
    record Media(String type, byte[] bytes) {
    }

    /** The 8-character invite code of a device (what the app finds on the clipboard as "#invited=CODE"). */
    public static String inviteCode(String uniCode) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(uniCode.getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().withUpperCase().formatHex(digest, 0, 4);
    }

    /** A cover picture of one video: a PNG in its colour (vod_pic of the catalogue points here). */
    private static Object picture(Request r) throws Exception {
        Vod vod = VODS.stream().filter(v -> String.valueOf(v.id).equals(r.param("id"))).findFirst()
                .orElseThrow(() -> new Status(404, "no picture"));
        return png(vod.color);
    }

    /** A 60x80 PNG in one colour (hex RRGGBB). */
    static byte[] png(String color) throws Exception {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(color, 16)));
        g.fillRect(0, 0, 60, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    // ---- catalogue ---------------------------------------------------------------------------------------------

    public record Type(int id, String name, String en) {
    }

    /** One video; week/month/all are its hits for the rankings, episodes its episode count (1 for a film). */
    public record Vod(int id, int typeId, String name, String year, String area, String cls, String version, int episodes,
                      boolean finished, String score, String actor, String content, String color, int week, int month,
                      int all) {
        public String pic() {
            return apiBase() + "pic?id=" + id;
        }

        public String remarks() {
            return episodes <= 1 ? version : finished ? "全" + episodes + "集" : "更新至" + episodes + "集";
        }
    }

    static Stream<Vod> ofType(int typeId) {
        return VODS.stream().filter(v -> v.typeId == typeId);
    }

    static List<String> distinct(List<Vod> vods, Function<Vod, String> field) {
        return vods.stream().map(field).distinct().toList();
    }

    static int page(Request r, String key) {
        return r.param(key).isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.param(key)));
    }

    static <T> List<T> pageOf(List<T> all, int pg, int size) {
        return all.subList(Math.min(all.size(), (pg - 1) * size), Math.min(all.size(), pg * size));
    }

    static Map<String, Object> typeBean(Type t) {
        return map("type_id", String.valueOf(t.id), "type_name", t.name);
    }

    /** HomeDataBean.ListDTO: a titled row of videos; type_id "20" rows switch the home tab to to_type_id. */
    private static Map<String, Object> section(String title, String classes, String typeId, String toTypeId, List<Vod> vods) {
        return map("year", "", "area", "", "classes", classes, "title", title,
                "list", vods.stream().map(StandInServer::like).toList(), "type_id", typeId, "to_type_id", toTypeId);
    }

    /** HomeDataBean.LikeDTO; no preview video (vod_pic_screenshot empty). */
    static Map<String, Object> like(Vod v) {
        return map("vod_color", v.color, "vod_blurb", v.content, "vod_pic_screenshot", "", "vod_sub", "",
                "vod_pic_thumb", v.pic(), "vod_score", v.score, "vod_content", v.content, "vod_remarks", v.remarks(),
                "vod_pic", v.pic(), "vod_name", v.name, "vod_id", v.id, "type_id", v.typeId, "is_follow", 0);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    // ---- plumbing ----------------------------------------------------------------------------------------------

    interface Handler {
        /** Returns the JSON body (serialized with Gson); throws Status for another status code. */
        Object handle(Request r) throws Exception;
    }

    /** A refusal: the HTTP status, and the body's code (0 unless given; the app reads msg as the reason). */
    static final class Status extends Exception {
        final int code;
        final int apiCode;

        Status(int code, String msg) {
            this(code, 0, msg);
        }

        Status(int code, int apiCode, String msg) {
            super(msg);
            this.code = code;
            this.apiCode = apiCode;
        }
    }

    /** One request: host without port, path, and the query and form parameters together. */
    public static final class Request {
        public final HttpExchange exchange;
        public final String host;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();

        Request(HttpExchange exchange) throws Exception {
            this.exchange = exchange;
            String hostHeader = String.valueOf(exchange.getRequestHeaders().getFirst("Host"));
            host = hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
            path = exchange.getRequestURI().getPath();
            // OkHttp never writes a space as '+' in a query, so '+' there is literal (Base64)
            parse(String.valueOf(exchange.getRequestURI().getRawQuery()).replace("+", "%2B"));
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String encoded) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        public String param(String key) {
            return params.getOrDefault(key, "");
        }

        /** The URL as the app's OkHttp saw it (HttpUrl.toString()), which the request token signs. */
        String url() {
            String query = exchange.getRequestURI().getRawQuery();
            return (exchange instanceof HttpsExchange ? "https://" : "http://")
                    + exchange.getRequestHeaders().getFirst("Host")
                    + exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
        }
    }

    /** An ApiService path on the API host; its X-YD-Req-Token must verify with one of the handed-out keys. */
    static void api(String path, Handler handler) {
        ROUTES.put(API_HOST + "/" + path, r -> {
            String token = String.valueOf(r.exchange.getRequestHeaders().getFirst("X-YD-Req-Token"));
            String[] part = token.split("\\.", 3);
            for (byte[] key : new byte[][] {AUTH_KEY, JX_KEY}) {
                if (part.length == 3 && MessageDigest.isEqual(token.getBytes(StandardCharsets.UTF_8),
                        WccodeLib.encryptToken(key, part[0], part[1], r.url()).getBytes(StandardCharsets.UTF_8))) {
                    return handler.handle(r);
                }
            }
            throw new Status(403, "bad X-YD-Req-Token");
        });
    }

    private static void dispatch(HttpExchange exchange) {
        int status = 200;
        Object body;
        try {
            Request r = new Request(exchange);
            REQUESTS.add(exchange.getRequestMethod() + " " + r.host + r.path);
            Handler handler = ROUTES.get(r.host + r.path);
            if (handler == null) {
                throw new Status(404, "not found");
            }
            body = handler.handle(r);
        } catch (Status e) {
            status = e.code;
            body = Map.of("code", e.apiCode, "msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Map.of("code", 0, "msg", String.valueOf(e));
        }
        try (exchange) {
            byte[] bytes = body instanceof Media m ? m.bytes : body instanceof byte[] raw ? raw
                    : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", body instanceof Media m ? m.type
                    : body instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ApiResult: code 1 is success. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", "");
        result.put("random", "");
        result.put("data", data);
        return result;
    }

    /** ApiListResult: code 1 with the page of the list. */
    static Map<String, Object> okList(List<?> list, int page, int total, int pageSize) {
        return map("code", 1, "msg", "", "total", total, "pagecount", Math.max(1, (total + pageSize - 1) / pageSize),
                "page", page, "list", list);
    }

    static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
