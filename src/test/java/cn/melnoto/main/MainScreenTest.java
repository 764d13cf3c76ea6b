/*
 * Checks MainActivity's popups that StandInServer's config switches on: the notice, the screen ad,
 * the timed interstitial once the network returns, and the feed ad in the quit dialog.
 * freshProcess clears the AppConfig singleton before each test, so the app fetches host and config
 * again, and quietConfig drops whatever setConfig changed. Each test sets the config before
 * AppDriver.start so that the app reads it at launch. find looks up a view by its exact text,
 * depth first.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import cn.melnoto.main.page.main.MainActivity;
import cn.melnoto.main.page.main.user.ExemptionActivity;
import com.welvovel.base.AppConfig;
import com.welvovel.base.ui.NoticeDialogFragment;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import standin.server.StandInServer;

/** Main's own popups from the config: the notice, the screen ad, the timed interstitial after the network returns, the quit dialog's feed ad. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainScreenTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** A new process: no host or config yet (Kotlin objects outlive Robolectric's per-test application). */
    @Before
    public void freshProcess() {
        // AppConfig.INSTANCE lives for the whole JVM run, so without this reset a test would start
        // with the host and config of an earlier test.
        AppConfig.INSTANCE.setInHost(false);
        AppConfig.INSTANCE.setConfigInfo(null);
        AppConfig.INSTANCE.setBASE_URL("");
    }

    @After
    public void quietConfig() {
        // setConfig changes shared server state, and resetting it here keeps one test's popups out
        // of the next test.
        StandInServer.resetConfig();
    }

    @Test
    public void theNoticeShowsTheConfigTextsAndItsButtonClosesIt() {
        // notice_status 1 switches the notice on, and the next two keys give its texts.
        StandInServer.setConfig("notice_status", 1);
        StandInServer.setConfig("notice_title", "公告");
        StandInServer.setConfig("notice_content", "今晚维护");
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        FragmentActivity main = (FragmentActivity) d.foreground();
        // The dialog is found through its fragment tag in main's fragment manager.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("NoticeDialogFragment") instanceof NoticeDialogFragment);
        assertEquals("公告", text(d, "tv_title"));
        assertEquals("今晚维护", text(d, "tv_content"));
        assertEquals("我知道了", text(d, "tv_enter"));
        d.step("tap:tv_enter");
        // The button closes the notice, leaving no dialog open.
        assertTrue(d.dialogs().isEmpty());
    }

    @Test
    public void theScreenAdShowsAfterItsDelayOpensItsLinkInsideAndCloses() {
        // The ad image is a resource URI for a drawable inside the app, so it loads without the
        // network.
        String img = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.bg_special;
        StandInServer.setConfig("screen_ad", screenAd(1, img));
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait:2"); // out_seconds
        assertEquals("新片上线", text(d, "tv_content"));
        assertEquals("去看看", text(d, "tv_submit"));
        ImageView image = (ImageView) d.find("iv_content");
        // Different constant states show that the image view holds the loaded drawable and not the
        // ph_image placeholder.
        assertNotEquals(RuntimeEnvironment.getApplication().getDrawable(R.drawable.ph_image).getConstantState(),
                image.getDrawable().getConstantState());
        d.step("tap:tv_submit");
        // Jump type 1 opens the link inside the app in ExemptionActivity, passed as the url extra.
        assertTrue(d.foreground() instanceof ExemptionActivity);
        assertEquals("https://api.example/page.html", d.foreground().getIntent().getStringExtra("url"));
        d.step("back");
        // close_ad dismisses the ad, leaving MainActivity in front with no dialog.
        d.step("tap:close_ad");
        assertTrue(d.foreground() instanceof MainActivity);
        assertTrue(d.dialogs().isEmpty());
    }

    @Test
    public void theScreenAdOfJumpType2OpensItsLinkInABrowser() {
        StandInServer.setConfig("screen_ad", screenAd(2, ""));
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait:2"); // out_seconds
        // The click is made directly, and the intent is read from the shadow application because
        // it leaves the app.
        d.find("tv_submit").performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Jump type 2 hands the link to the system as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.example/page.html", view.getDataString());
    }

    @Test
    public void whenTheNetworkReturnsMainFetchesHostAndConfigThenShowsTheTimedInterstitial() {
        Map<String, Object> interstitial = StandInServer.ad(2, "standin-inter");
        // The interstitial is an ad of slot 2 with seconds set to 2; the list also holds a slot 1
        // ad.
        interstitial.put("seconds", 2);
        StandInServer.setConfig("ad_list", List.of(StandInServer.ad(1, "standin-splash"), interstitial));
        AppDriver d = AppDriver.start();
        // With the network off before the first tap, main opens with no host, no config and no
        // popup.
        d.step("network:off");
        d.step("tap:sure");
        assertTrue(d.foreground() instanceof MainActivity);
        assertTrue(d.dialogs().isEmpty());
        // Only requests made after this point are searched.
        int before = StandInServer.REQUESTS.size();
        d.step("network:on");
        // Turning the network on makes main fetch the host file, after which AppConfig reports
        // being in host.
        assertTrue(StandInServer.REQUESTS.subList(before, StandInServer.REQUESTS.size()).contains("GET host.example/rsa/yx_auth.json"));
        assertTrue(AppConfig.INSTANCE.getInHost());
        d.step("wait:2"); // the interstitial's seconds, on the app's clock (a busy machine settles in less)
        // The newest dialog must contain a view whose text is "AD".
        assertNotNull(find(d.dialogs().get(d.dialogs().size() - 1).getWindow().getDecorView(), "AD"));
        d.step("tap:\"关闭\"");
        assertTrue(d.dialogs().isEmpty());
    }

    @Test
    public void theQuitDialogShowsTheFeedAdOfSlot13AndItsCloseRemovesIt() {
        StandInServer.setConfig("ad_list", List.of(StandInServer.ad(1, "standin-splash"), StandInServer.ad(13, "standin-quit")));
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("back");
        ViewGroup slot = (ViewGroup) d.find("tt_ad_view");
        assertEquals(1, slot.getChildCount());
        assertNotNull(find(slot, "AD"));
        // Robolectric lays a wrap-content dialog out at its first width, so the ad's close lies outside it: click it directly
        find(slot, "关闭").performClick();
        // settle runs pending work so that the ad's removal has taken effect before the count is
        // checked.
        d.settle();
        assertEquals(0, slot.getChildCount());
        // cancel closes the quit dialog itself.
        d.step("tap:cancel");
        assertTrue(d.dialogs().isEmpty());
    }

    @Test
    public void withoutSlot13TheQuitDialogHasNoAd() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("back");
        // With the default config there is no slot 13 ad, so the quit dialog's slot stays empty.
        assertEquals(0, ((ViewGroup) d.find("tt_ad_view")).getChildCount());
    }

    private static Map<String, Object> screenAd(int jumpType, String img) {
        // Builds the screen_ad config: shown after two seconds, skippable at once, with the given
        // jump type and image, and with the title and button texts the tests look for.
        return Map.of("status", 1, "out_seconds", 2, "skip_seconds", 0, "jump_type", jumpType, "title", "新片上线",
                "ad_img", img, "button", "去看看", "link", "https://api.example/page.html");
    }

    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private static View find(View v, String text) {
        // Matches the exact text only, and returns the first match in depth-first order, or null
        // when there is none.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
