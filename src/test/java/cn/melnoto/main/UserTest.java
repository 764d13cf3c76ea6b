/*
 * These tests cover the user tab: registering with the code the server issues by SMS, a refused
 * password and the reset by code, and a session that survives a relaunch. They also cover the
 * settings screen, update offers driven by the server's app_release config, and profile edits.
 * loggedIn is a helper for other test classes: it creates the account and then logs in through the
 * same steps. assertPasswordNotKept scans the app's preferences after each login. Tests that
 * change the server config reset it in finally blocks, because all tests share the server started
 * once per class.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;
import cn.melnoto.main.page.main.MainActivity;
import cn.melnoto.main.page.main.ToNewAppDialog;
import cn.melnoto.main.page.main.user.ExemptionActivity;
import cn.melnoto.main.page.setting.SettingActivity;
import com.welvovel.base.AppConfig;
import java.io.File;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** Starts the app and logs in from the user tab with a fresh account of this phone (for any area's test). */
    public static AppDriver loggedIn(String phone) {
        // The account must exist on the server before the login steps run. Every account is given
        // the password secret1.
        Users.create(phone, "secret1");
        AppDriver d = AppDriver.start();
        for (String step : ("tap:sure;wait;tap:ll_5;tap:ll_user;type:et_phone=" + phone
                + ";type:et_password=secret1;tap:login;tap:ll_5").split(";")) d.step(step);
        // Fails right here, naming the phone, when the login did not take, instead of failing in a
        // later step.
        assertTrue("logged in as " + phone, AppConfig.INSTANCE.isLogin());
        return d;
    }

    @Test
    public void registerWithTheSmsCodeAndTheSessionSurvivesARelaunch() {
        AppDriver d = AppDriver.start();
        // The code 1 is typed before any SMS was sent, so registration is refused.
        for (String s : "tap:sure;wait;tap:ll_5;tap:ll_user;tap:to_register;type:et_phone=13900000001;type:et_password=secret1;type:et_code=1;tap:login".split(";")) d.step(s);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        d.step("tap:send_sms"); // its 60 s countdown keeps the app busy: few steps until the screen closes
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Users.SMS holds the code the server issued for this phone.
        d.step("type:et_code=" + Users.SMS.get("13900000001"));
        d.step("tap:login"); // back to the same Main (singleTask), still on the user tab
        assertEquals("用户0001", ((TextView) d.find("tv_name")).getText().toString());
        assertPasswordNotKept("secret1");
        // After the relaunch the user tab must still show the name, so the session was kept.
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
        // With the network off, the login fails without a server message, and the toast shows the
        // exception's class name.
        for (String s : "network:off;tap:login".split(";")) d.step(s); // a failure without a message: a toast, not a crash
        assertEquals("java.net.ConnectException", ShadowToast.getTextOfLatestToast());
        d.step("network:on");
        // The reset screen takes the new password, then asks for a code for the phone typed
        // earlier.
        for (String s : "tap:to_setting;type:et_password=newpass1;tap:send_sms".split(";")) d.step(s);
        d.step("type:et_code=" + Users.SMS.get("13900000002"));
        d.step("tap:login");
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast());
        // After the reset, the same screen is back in login mode.
        assertEquals("登录", ((TextView) d.find("tv_login_tittle")).getText().toString());
        // Logs in with the phone and the new password still in the fields.
        d.step("tap:login");
        assertTrue(d.foreground() instanceof MainActivity);
        d.step("tap:ll_5");
        assertEquals("用户0002", ((TextView) d.find("tv_name")).getText().toString());
        assertPasswordNotKept("newpass1");
    }

    /** No preference (the login screen's, the cached user info) holds the typed password. */
    private static void assertPasswordNotKept(String password) {
        // Reads every entry of the sp_bj preferences file, opened with mode 0, which is
        // MODE_PRIVATE.
        Map<String, ?> kept = RuntimeEnvironment.getApplication().getSharedPreferences("sp_bj", 0).getAll();
        // Any value whose string form contains the password counts. The matching keys are
        // collected, so a failure names them.
        assertEquals("preferences holding it", List.of(), kept.keySet().stream().filter(k -> String.valueOf(kept.get(k)).contains(password)).toList());
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionOpenThePrivacyPageAndLogOut() {
        AppDriver d = loggedIn("13900000003");
        d.step("tap:iv_setting");
        assertTrue(d.foreground() instanceof SettingActivity);
        d.step("tap:ll_clear");
        assertEquals("清理完成！", ShadowToast.getTextOfLatestToast());
        d.step("tap:ll_up_app");
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        d.step("tap:ll_uesr_ysxy");
        assertTrue(d.foreground() instanceof ExemptionActivity);
        d.step("tap:iv_head_back");
        for (String s : "tap:tvLogout;tap:tv_enter".split(";")) d.step(s);
        assertTrue(d.foreground() instanceof MainActivity);
        assertEquals("请先登录", ((TextView) d.find("tv_name")).getText().toString());
    }

    @Test
    public void aNewerReleaseOffersTheUpdateAtStartAndDownloadsItsApk() {
        // The finally block restores the default config, so the release does not leak into other
        // tests.
        StandInServer.setConfig("app_release", Map.of("version", "v9.1.0", "summary", "修复播放卡顿"));
        try {
            AppDriver d = AppDriver.start();
            d.step("tap:sure");
            d.step("wait");
            assertEquals("v9.1.0", ((TextView) d.find("new_version")).getText().toString());
            for (String s : "tap:tvAppUpdate;permission:allow;tap:tvAppUpdate;wait:2".split(";")) d.step(s); // the first tap asks for storage
            // The APK is expected at fn/apk/fn.apk under the app's external Downloads directory.
            File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fn/apk/fn.apk");
            assertTrue(apk + " downloaded", apk.length() > 0);
        } finally {
            StandInServer.resetConfig();
        }
    }

    /** A release under another package that is not installed: back on Main (here from the storage request) the moved-app dialog shows. */
    @Test
    public void aReleaseUnderAnotherPackageShowsTheMovedAppDialogOnReturn() {
        // No app with this package is installed in the test environment, so the moved-app dialog
        // is offered.
        StandInServer.setConfig("app_release", Map.of("version", "v9.1.0", "app_package", "cn.fn.newapp", "app_name", "新影视"));
        try {
            AppDriver d = AppDriver.start();
            for (String s : "tap:sure;wait;tap:tvAppUpdate;permission:allow".split(";")) d.step(s);
            assertTrue(d.dialogs().get(d.dialogs().size() - 1) instanceof ToNewAppDialog);
            assertEquals("点击进入《新影视》", ((TextView) d.find("tvAppUpdate")).getText().toString());
        } finally {
            StandInServer.resetConfig();
        }
    }

    @Test
    public void theProfileTakesANameAnAvatarFromTheServersListASexAndASignature() {
        AppDriver d = loggedIn("13900000004");
        // An empty nickname is refused.
        for (String s : "tap:iv_setting;tap:ll_Nickname;type:et_name=;tap:submit_name".split(";")) d.step(s);
        assertEquals("请输入要修改的昵称", ShadowToast.getTextOfLatestToast());
        for (String s : "type:et_name=小明;tap:submit_name;tap:ll_changeAvator;row:recycler=2;tap:tv_head_action".split(";")) d.step(s);
        Users.User u = Users.byPhone("13900000004");
        assertEquals("小明", u.nickName);
        assertTrue(u.portrait, u.portrait.endsWith("avatar?id=3"));
        for (String s : "tap:ll_edit_info;tap:edit_info;tap:ll_sel_acatar;row:recycler=4;tap:tv_head_action;tap:tv_sex;tap:tv_sel_woman;type:et_info=爱看科幻片;tap:tv_submit".split(";")) d.step(s);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // u is checked again after the second edit. The test therefore relies on byPhone returning
        // the record the server updates.
        assertTrue(u.portrait, u.portrait.endsWith("avatar?id=5"));
        assertEquals("女", u.sex);
        assertEquals("爱看科幻片", ((TextView) d.find("tv_user_sign")).getText().toString());
    }
}
