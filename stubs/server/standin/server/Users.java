// Stand-in for the app's backend, its accounts: users with hashed passwords, SMS codes it issues, login tokens.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** The accounts every area shares; the area files keep their own data per user id. */
public final class Users {
    /** ApiResult code that the app's BaseViewModel treats as "logged out" (login_invalid_code). */
    public static final int LOGIN_INVALID = 199;
    public static final List<User> USERS = new CopyOnWriteArrayList<>();
    /** token -> user id; a token is dropped on logout or a new login of the same user. */
    public static final Map<String, Integer> TOKENS = new ConcurrentHashMap<>();
    /** phone -> the last SMS code sent to it (a person reads it from the server's log line "SMS to PHONE: CODE"). */
    public static final Map<String, String> SMS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);
    private static final byte[] SALT = StandInServer.randomBytes(16);
    /** The file that keeps the accounts, tokens and unused SMS codes between runs (-Dstandin.data; none in tests). */
    private static final Path DATA = System.getProperty("standin.data", "").isEmpty() ? null
            : Path.of(System.getProperty("standin.data"));

    static {
        load();
    }

    private Users() {
    }

    /** One account; the profile fields are those of LoginDataBean. */
    public static final class User {
        public final int id = NEXT_ID.incrementAndGet();
        public final String phone;
        public volatile String passwordHash;
        public volatile String nickName;
        public volatile String portrait = "";
        public volatile String sign = "";
        public volatile String sex = "";
        public volatile String birthday = "";
        public final long regTime = System.currentTimeMillis() / 1000;

        User(String phone, String password) {
            this.phone = phone;
            this.passwordHash = hash(password);
            this.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    /** A new account; null when the phone is taken. */
    public static synchronized User create(String phone, String password) {
        if (byPhone(phone) != null) {
            return null;
        }
        User u = new User(phone, password);
        USERS.add(u);
        save();
        return u;
    }

    public static User byPhone(String phone) {
        return USERS.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    public static User byId(int id) {
        return USERS.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    /** The user of the request's token parameter, or null without a valid one. */
    public static User current(StandInServer.Request r) {
        Integer id = TOKENS.get(r.param("token"));
        return id == null ? null : byId(id);
    }

    /** The user of the request's token; a missing or stale token answers LOGIN_INVALID. */
    public static User require(StandInServer.Request r) throws StandInServer.Status {
        User u = current(r);
        if (u == null) {
            throw new StandInServer.Status(200, LOGIN_INVALID, "请先登录");
        }
        return u;
    }

    /** A fresh token for the user; the user's older tokens stop working. */
    public static String login(User u) {
        TOKENS.values().removeIf(id -> id == u.id);
        String token = HexFormat.of().formatHex(StandInServer.randomBytes(16));
        TOKENS.put(token, u.id);
        save();
        return token;
    }

    public static boolean checkPassword(User u, String password) {
        return MessageDigest.isEqual(u.passwordHash.getBytes(StandardCharsets.UTF_8),
                hash(password).getBytes(StandardCharsets.UTF_8));
    }

    /** Salted SHA-256 of a password (the salt is per server run). */
    static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(SALT);
            return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the accounts to the data file, when there is one. */
    public static synchronized void save() {
        if (DATA == null) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("salt", HexFormat.of().formatHex(SALT));
        o.add("users", StandInServer.GSON.toJsonTree(USERS));
        o.add("tokens", StandInServer.GSON.toJsonTree(TOKENS));
        o.add("sms", StandInServer.GSON.toJsonTree(SMS));
        try {
            Files.createDirectories(DATA.toAbsolutePath().getParent());
            Files.writeString(DATA, StandInServer.GSON.toJson(o));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void load() {
        if (DATA == null || !Files.exists(DATA)) {
            return;
        }
        try {
            JsonObject o = StandInServer.GSON.fromJson(Files.readString(DATA), JsonObject.class);
            System.arraycopy(HexFormat.of().parseHex(o.get("salt").getAsString()), 0, SALT, 0, SALT.length);
            USERS.addAll(StandInServer.GSON.fromJson(o.get("users"), new TypeToken<List<User>>() { }.getType()));
            TOKENS.putAll(StandInServer.GSON.fromJson(o.get("tokens"), new TypeToken<Map<String, Integer>>() { }.getType()));
            SMS.putAll(StandInServer.GSON.fromJson(o.get("sms"), new TypeToken<Map<String, String>>() { }.getType()));
            USERS.forEach(u -> NEXT_ID.accumulateAndGet(u.id, Math::max));
        } catch (Exception e) {
            throw new IllegalStateException("unreadable " + DATA, e);
        }
    }
}
