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
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import standin.wccode.WccodeLib;

/**
 * Listens on 127.0.0.1 (HTTPS 443, HTTP 80; system properties standin.https.port / standin.http.port) and answers by
 * host + path, one handler method per path. State lives in memory; tests read and change it through the statics.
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

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    /** AppConfigBean: a quiet start (no notice, no screen ad, again_in 300) with a splash slot at position 1. */
    private static final String DEFAULT_CONFIG = """
            {"download_url":"","message_num":0,"host":"","window_status":"0","window_content":"","adk_appid":"",
             "notice_content":"","spread_title":"","spread_link":"","notice_title":"","spread_status":0,
             "register_status":1,"before_seconds":0,"xs_site_list":[],"mh_site_list":[],"ad_list":[],
             "vlog_seconds":0,"free_time":0,"cache_status":1,"notice_status":0,"skip_seconds":5,"ad_times":0,
             "ad_download":0,"download_times":0,"mark_time":"0","again_in":300,
             "screen_ad":{"status":0,"out_seconds":0,"skip_seconds":0,"jump_type":0,"title":"","ad_img":"",
                          "button":"","link":""}}""";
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
        api("index/index", StandInServer::indexIndex);
        resetConfig();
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
            InetAddress loopback = InetAddress.getLoopbackAddress();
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
                    new InetSocketAddress(loopback, Integer.getInteger("standin.https.port", 443)), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(ssl));
            HttpServer plain = HttpServer.create(
                    new InetSocketAddress(loopback, Integer.getInteger("standin.http.port", 80)), 0);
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

    // ---- plumbing ----------------------------------------------------------------------------------------------

    private interface Handler {
        /** Returns the JSON body (serialized with Gson); throws Status for another status code. */
        Object handle(Request r) throws Exception;
    }

    private static final class Status extends Exception {
        final int code;

        Status(int code, String msg) {
            super(msg);
            this.code = code;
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
    private static void api(String path, Handler handler) {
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
            body = Map.of("code", 0, "msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = Map.of("code", 0, "msg", String.valueOf(e));
        }
        try (exchange) {
            byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ApiResult: code 1 is success. */
    private static Map<String, Object> ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 1);
        result.put("msg", "");
        result.put("random", "");
        result.put("data", data);
        return result;
    }

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
