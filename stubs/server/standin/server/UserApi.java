// Stand-in for the app's backend, its user calls: SMS codes, register, login, password reset and the profile.
package standin.server;

import static standin.server.StandInServer.api;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;

import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;
import standin.server.Users.User;

/** user/* on the shared accounts of Users; an SMS code is printed to the log as the phone would show it. */
final class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The avatars a user may pick: each one a plain picture in its colour. */
    static final List<String> AVATAR_COLORS = List.of("e53935", "8e24aa", "3949ab", "039be5", "00897b", "7cb342",
            "fdd835", "fb8c00", "6d4c41", "546e7a", "d81b60", "43a047");

    private UserApi() {
    }

    static void register() {
        api("user/send_sms", UserApi::sendSms);
        api("user/register", UserApi::signUp);
        api("user/login", UserApi::login);
        api("user/find_pass", UserApi::findPass);
        api("user/person_info", UserApi::personInfo);
        api("user/other", r -> ok(profile(other(r.param("user_id")), "")));
        api("user/avatar_list", UserApi::avatarList);
        api("user/avatar", UserApi::setAvatar);
        api("user/nickname", UserApi::setNickname);
        api("user/edit_info", UserApi::editInfo);
        api("index/version", UserApi::version);
        StandInServer.ROUTES.put(StandInServer.API_HOST + "/avatar", UserApi::avatarPicture);
        StandInServer.ROUTES.put(StandInServer.API_HOST + "/media/app.apk", r -> new StandInServer.Media(
                "application/vnd.android.package-archive", apk(release())));
    }

    /** SmsBean; a fresh 6-digit code for the phone, valid for one register or reset. */
    private static Object sendSms(Request r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) {
            return sms(0, "手机号格式错误");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        Users.SMS.put(phone, code);
        Users.save();
        System.out.println("SMS to " + phone + ": " + code);
        return sms(1, "验证码已发送");
    }

    private static Object signUp(Request r) throws Status {
        String phone = r.param("user_phone");
        checkCode(phone, r.param("code"));
        checkPassword(r.param("user_pwd"));
        User u = Users.create(phone, r.param("user_pwd"));
        if (u == null) {
            throw new Status(200, 0, "该手机号已注册");
        }
        Users.SMS.remove(phone);
        return ok(profile(u, Users.login(u)));
    }

    private static Object login(Request r) throws Status {
        User u = Users.byPhone(r.param("user_phone"));
        if (u == null) {
            throw new Status(200, 0, "账号不存在，请先注册");
        }
        if (!Users.checkPassword(u, r.param("user_pwd"))) {
            throw new Status(200, 0, "密码错误");
        }
        return ok(profile(u, Users.login(u)));
    }

    /** SmsBean; the new password replaces the old one and ends the account's sessions. */
    private static Object findPass(Request r) {
        String phone = r.param("user_phone");
        User u = Users.byPhone(phone);
        try {
            if (u == null) {
                throw new Status(200, 0, "账号不存在");
            }
            checkCode(phone, r.param("code"));
            checkPassword(r.param("user_pwd"));
        } catch (Status e) {
            return sms(0, e.getMessage());
        }
        u.passwordHash = Users.hash(r.param("user_pwd"));
        Users.TOKENS.values().removeIf(id -> id == u.id);
        Users.SMS.remove(phone);
        Users.save();
        return sms(1, "密码已重置，请登录");
    }

    /**
     * The release the server offers: the config's "app_release" object (AppUpdateBean fields) over this build's own
     * version, so that without one the app is current.
     */
    static JsonObject release() {
        JsonObject release = StandInServer.GSON.fromJson("{\"version\":\"v1.0.0\",\"os\":\"1\",\"type\":2,"
                + "\"is_dialog\":1,\"is_required\":0,\"app_package\":\"cn.melnoto.main\",\"app_name\":\"影视\","
                + "\"summary\":\"\",\"app_icon\":\"\"}", JsonObject.class);
        JsonObject config = StandInServer.config();
        if (config.has("app_release")) {
            config.getAsJsonObject("app_release").entrySet().forEach(e -> release.add(e.getKey(), e.getValue()));
        }
        String apk = StandInServer.apiBase() + "media/app.apk";
        release.addProperty("url", apk);
        release.addProperty("url2", apk);
        return release;
    }

    /** AppUpdateBean when the release is newer than the asking version ("v1.2.3"), else no data. */
    private static Object version(Request r) {
        JsonObject release = release();
        return ok(compare(release.get("version").getAsString(), r.param("version")) > 0 ? release : null);
    }

    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0,
                    i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** The release's package file: a zip holding a manifest line with its package and version, and its notes. */
    static byte[] apk(JsonObject release) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.setLevel(0);
            // The manifest goes in as plain XML text and the zip has no signature, whereas an
            // Android APK holds a compiled binary manifest and must be signed before a device will
            // install it.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + release.get("app_package").getAsString() + "\" android:versionName=\""
                    + release.get("version").getAsString() + "\"/>\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/notes.txt"));
            zip.write(release.get("summary").getAsString().repeat(2000).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    static String avatarUrl(int id) {
        return StandInServer.apiBase() + "avatar?id=" + id;
    }

    /** AvatarListBean (not wrapped), a page of the avatars. */
    private static Object avatarList(Request r) {
        int pg = Math.max(1, parse(r.param("pg"), 1)), limit = Math.max(1, parse(r.param("limit"), 24));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id = (pg - 1) * limit + 1; id <= Math.min(AVATAR_COLORS.size(), pg * limit); id++) {
            list.add(map("id", id, "img_url", avatarUrl(id), "sort", id));
        }
        return map("code", 1, "msg", "", "limit", limit, "page", pg, "total", AVATAR_COLORS.size(),
                "pagecount", (AVATAR_COLORS.size() + limit - 1) / limit, "list", list);
    }

    private static Object avatarPicture(Request r) throws Exception {
        int id = parse(r.param("id"), 0);
        if (id < 1 || id > AVATAR_COLORS.size()) {
            throw new Status(404, "no avatar");
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(new Color(Integer.parseInt(AVATAR_COLORS.get(id - 1), 16)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static boolean isAvatar(String url) {
        for (int id = 1; id <= AVATAR_COLORS.size(); id++) {
            if (avatarUrl(id).equals(url)) {
                return true;
            }
        }
        return false;
    }

    /** SmsBean; only a picture of the avatar list. */
    private static Object setAvatar(Request r) throws Status {
        User u = Users.require(r);
        if (!isAvatar(r.param("avatar"))) {
            return sms(0, "请选择列表中的头像");
        }
        u.portrait = r.param("avatar");
        Users.save();
        return sms(1, "头像已更新");
    }

    /** SmsBean. */
    private static Object setNickname(Request r) throws Status {
        User u = Users.require(r);
        String name = r.param("user_nick_name").trim();
        if (name.isEmpty() || name.length() > 16) {
            return sms(0, "昵称需为1到16个字");
        }
        u.nickName = name;
        Users.save();
        return sms(1, "昵称已修改");
    }

    /** The profile page's save: nickname, avatar, sex (1 男, 2 女) and signature. */
    private static Object editInfo(Request r) throws Status {
        User u = Users.require(r);
        String name = r.param("user_nick_name").trim();
        if (name.isEmpty() || name.length() > 16) {
            throw new Status(200, 0, "昵称需为1到16个字");
        }
        if (!r.param("avatar").equals(u.portrait) && !isAvatar(r.param("avatar"))) {
            throw new Status(200, 0, "请选择列表中的头像");
        }
        u.nickName = name;
        u.portrait = r.param("avatar");
        u.sex = r.param("user_sex").equals("1") ? "男" : r.param("user_sex").equals("2") ? "女" : u.sex;
        u.sign = r.param("user_sign");
        Users.save();
        Map<String, Object> result = ok(null);
        result.put("msg", "保存成功");
        return result;
    }

    private static int parse(String number, int otherwise) {
        return number.matches("\\d{1,9}") ? Integer.parseInt(number) : otherwise;
    }

    /** uid 0 is the caller; another uid is that user's public profile. */
    private static Object personInfo(Request r) throws Status {
        User me = Users.require(r);
        String uid = r.param("uid");
        Map<String, Object> p = uid.isEmpty() || uid.equals("0") ? profile(me, r.param("token")) : profile(other(uid), "");
        p.put("follow_status", MessageApi.followStatus(me.id, (int) p.get("user_id")));
        return ok(p);
    }

    private static User other(String uid) throws Status {
        User u = uid.matches("\\d+") ? Users.byId(Integer.parseInt(uid)) : null;
        if (u == null) {
            throw new Status(200, 0, "用户不存在");
        }
        return u;
    }

    private static void checkCode(String phone, String code) throws Status {
        if (code.isEmpty() || !code.equals(Users.SMS.get(phone))) {
            throw new Status(200, 0, "验证码错误");
        }
    }

    private static void checkPassword(String password) throws Status {
        if (password.length() < 6 || password.length() > 18) {
            throw new Status(200, 0, "密码需为6到18位");
        }
    }

    /** LoginDataBean of the user; the token only in the owner's own profile. */
    static Map<String, Object> profile(User u, String token) {
        return map("user_id", u.id, "token", token, "user_nick_name", u.nickName, "user_portrait", u.portrait,
                "user_phone", token.isEmpty() ? "" : u.phone, "phone", "", "password", "",
                "user_reg_time", (int) u.regTime, "user_birthday", u.birthday, "user_sign", u.sign,
                "user_sex", u.sex, "point", ScoreApi.points(u), "follow", MessageApi.followCount(u.id), "fans", MessageApi.fansCount(u.id), "up_num", MessageApi.upCount(u.id), "message_num", CommentApi.byUser(u.id).size(),
                "follow_status", 0);
    }

    private static Map<String, Object> sms(int code, String msg) {
        return map("code", code, "msg", msg);
    }
}
