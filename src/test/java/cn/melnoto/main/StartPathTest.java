/*
 * Each test starts the app fresh through AppDriver and follows one branch of the start: the
 * consent dialog, or accepting it through host and config into Main's home tab. Others cover the
 * agreement pages, an invite code taken from the clipboard, a server that is down, declining, and
 * the quit dialog on back. The last starts the app a second time, which goes through the splash
 * ad. topDialog treats the last entry of the driver's dialog list as the dialog on top.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import cn.melnoto.main.page.main.MainActivity;
import cn.melnoto.main.page.main.home.HomeFragment;
import cn.melnoto.main.page.main.user.ExemptionActivity;
import com.fn.fengniao.SplashActivity;
import com.welvovel.base.AppConfig;
import java.time.Duration;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** The start: consent, host discovery and config, Main with its home tab, the splash ad, the quit dialog. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartPathTest {
    /**
     * Started once for the class. The test that stops the server restarts it in a finally block,
     * so the tests after it still reach it.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void freshInstallShowsTheConsentDialog() {
        AppDriver d = AppDriver.start();
        assertTrue(d.foreground() instanceof SplashActivity);
        assertEquals("cn.melnoto.main.page.login.SafeDialog", topDialog(d).getClass().getName());
        assertNotNull(d.find("sure"));
    }

    @Test
    public void acceptingLeadsThroughHostAndConfigToTheHomeTab() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        assertTrue(d.foreground() instanceof MainActivity);
        // Accepting fills the AppConfig singleton: the base address, the inHost flag and the
        // config info.
        assertEquals("https://api.example/", AppConfig.INSTANCE.getBaseUrl());
        assertTrue(AppConfig.INSTANCE.getInHost());
        assertNotNull(AppConfig.INSTANCE.getConfigInfo());
        FragmentActivity main = (FragmentActivity) d.foreground();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_sel1).getVisibility());
    }

    @Test
    public void theAgreementLinksOpenTheirPagesAndBackReturnsToTheDialog() {
        AppDriver d = AppDriver.start();
        // The agreement links are found by their visible text, not by an id.
        d.step("link:用户协议");
        assertTrue(d.foreground() instanceof ExemptionActivity);
        assertEquals("file:///android_asset/html/user_agreement.html", ((WebView) d.find("tv_content")).getUrl());
        d.step("back");
        d.step("link:隐私政策");
        assertEquals("file:///android_asset/html/privacy_agreement.html", ((WebView) d.find("tv_content")).getUrl());
        d.step("back");
        assertEquals("cn.melnoto.main.page.login.SafeDialog", topDialog(d).getClass().getName());
        d.step("tap:sure");
        assertTrue(d.foreground() instanceof MainActivity);
    }

    @Test
    public void anInviteCodeOnTheClipboardGoesWithTheConfigRequestOnce() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is set before the app starts, so it is already there when consent is accepted.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "#invited=INVITE42xyz"));
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        // The server must hold only INVITE42, without the trailing xyz, as the value sent with the
        // config request.
        assertTrue(StandInServer.DEVICES.containsValue("INVITE42"));
        // The clip is left either removed or empty, so the code cannot go out again on a later
        // start.
        assertTrue(clipboard.getPrimaryClip() == null || clipboard.getPrimaryClip().getItemAt(0).getText().length() == 0);
    }

    @Test
    public void withoutTheHostServerTheAppSaysSoAndGoesOnToMain() {
        AppDriver d = AppDriver.start();
        // The server stops after the splash is up but before consent is accepted, so only the
        // requests that follow consent fail.
        StandInServer.stop();
        try {
            d.step("tap:sure");
            // The toast text must match exactly.
            assertTrue(ShadowToast.showedToast("网络错误2，请检查网络后重新打开APP"));
            assertTrue(d.foreground() instanceof MainActivity);
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void decliningClosesTheApp() {
        AppDriver d = AppDriver.start();
        d.step("tap:cancel");
        // A null foreground means no activity is left open.
        assertNull(d.foreground());
    }

    @Test
    public void backOnMainShowsTheQuitDialog() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("back");
        assertTrue(d.foreground() instanceof MainActivity);
        assertNotNull(topDialog(d).findViewById(R.id.tv_Quit));
        d.step("tap:tv_Quit");
        assertNull(d.foreground());
    }

    @Test
    public void relaunchGoesThroughTheSplashAdToMain() throws InterruptedException {
        AppDriver d = AppDriver.start();
        // The first run accepts consent and quits, so the second launch below skips the dialog and
        // goes through the splash ad.
        d.step("tap:sure");
        d.step("back");
        d.step("tap:tv_Quit");

        // The launch intent comes from the package manager, just as a launcher would get it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup container = splash.findViewById(cn.talroro.R.id.splash_container);
        // Polls at most 200 times, about 10 s of real time, idling the main looper each time. The
        // sleep lets work run that the paused looper does not drive. The loop stops as soon as the
        // container gets a child view.
        for (int i = 0; i < 200 && container.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("the splash ad is shown", container.getChildCount() > 0);
        // Six seconds of looper time are enough for the splash to start Main and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Fails with a message when no dialog is showing, rather than with an index error.
     */
    private static Dialog topDialog(AppDriver d) {
        assertTrue("a dialog is showing", !d.dialogs().isEmpty());
        return d.dialogs().get(d.dialogs().size() - 1);
    }
}
