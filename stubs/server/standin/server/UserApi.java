// Stand-in for the app's backend, its user calls: SMS codes, register, login, password reset and the profile.
package standin.server;

import static standin.server.StandInServer.api;
import static standin.server.StandInServer.map;
import static standin.server.StandInServer.ok;

import java.security.SecureRandom;
import java.util.Map;
import standin.server.StandInServer.Request;
import standin.server.StandInServer.Status;
import standin.server.Users.User;

/** user/* on the shared accounts of Users; an SMS code is printed to the log as the phone would show it. */
final class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApi() {
    }

    static void register() {
        api("user/send_sms", UserApi::sendSms);
        api("user/register", UserApi::signUp);
        api("user/login", UserApi::login);
        api("user/find_pass", UserApi::findPass);
        api("user/person_info", UserApi::personInfo);
        api("user/other", r -> ok(profile(other(r.param("user_id")), "")));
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
                "user_sex", u.sex, "point", ScoreApi.points(u), "follow", MessageApi.followCount(u.id), "fans", MessageApi.fansCount(u.id), "up_num", MessageApi.upCount(u.id), "message_num", 0,
                "follow_status", 0);
    }

    private static Map<String, Object> sms(int code, String msg) {
        return map("code", code, "msg", msg);
    }
}
