package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import cn.melnoto.main.page.main.MainActivity;
import com.welvovel.base.AppConfig;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;
import standin.server.Users;

/** The user tab: register with the server's SMS code, login, the password reset, the session across a relaunch. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UserTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** A new process keeps no user (Kotlin objects outlive Robolectric's per-test application). */
    @Before
    public void loggedOut() {
        AppConfig.INSTANCE.setUserInfo(null);
    }

    /** Starts the app and logs in from the user tab with a fresh account of this phone (for any area's test). */
    public static AppDriver loggedIn(String phone) {
        Users.create(phone, "secret1");
        AppDriver d = AppDriver.start();
        for (String step : ("tap:sure;wait;tap:ll_5;tap:ll_user;type:et_phone=" + phone
                + ";type:et_password=secret1;tap:login;tap:ll_5").split(";")) d.step(step);
        assertTrue("logged in as " + phone, AppConfig.INSTANCE.isLogin());
        return d;
    }

    @Test
    public void registerWithTheSmsCodeAndTheSessionSurvivesARelaunch() {
        AppDriver d = AppDriver.start();
        for (String s : "tap:sure;wait;tap:ll_5;tap:ll_user;tap:to_register;type:et_phone=13900000001;type:et_password=secret1;type:et_code=1;tap:login".split(";")) d.step(s);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        d.step("tap:send_sms"); // its 60 s countdown keeps the app busy: few steps until the screen closes
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        d.step("type:et_code=" + Users.SMS.get("13900000001"));
        d.step("tap:login");
        d.step("tap:ll_5");
        assertEquals("用户0001", ((TextView) d.find("tv_name")).getText().toString());
        d.step("relaunch");
        d.step("tap:ll_5");
        assertTrue(d.foreground() instanceof MainActivity);
        assertEquals("用户0001", ((TextView) d.find("tv_name")).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheResetByCodeTakesTheNewOne() {
        Users.create("13900000002", "secret1");
        AppDriver d = AppDriver.start();
        for (String s : "tap:sure;wait;tap:ll_5;tap:ll_user;type:et_phone=13900000002;type:et_password=wrong12;tap:login".split(";")) d.step(s);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        for (String s : "tap:to_setting;type:et_password=newpass1;tap:send_sms".split(";")) d.step(s);
        d.step("type:et_code=" + Users.SMS.get("13900000002"));
        d.step("tap:login");
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", ((TextView) d.find("tv_login_tittle")).getText().toString());
        d.step("tap:login");
        assertTrue(d.foreground() instanceof MainActivity);
        d.step("tap:ll_5");
        assertEquals("用户0002", ((TextView) d.find("tv_name")).getText().toString());
    }
}
