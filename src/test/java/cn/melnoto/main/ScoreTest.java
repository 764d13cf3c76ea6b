/*
 * Exercises points with accounts from UserTest.loggedIn, checking toasts and point texts against
 * the server's rules. The first test signs in, is refused by the shop, claims the profile task,
 * and double-taps the timed reward to show that only one claim is credited. The second earns
 * points from task videos and spends them in the shop. The third checks the invite page against
 * the code StandInServer derives from the device id, with a code placed in the clipboard before
 * start. Each test uses its own phone number, so balances never mix.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.melnoto.main.page.main.spread.SpreadFragment;
import cn.melnoto.main.page.main.MainActivity;
import cn.melnoto.main.page.main.user.score.ScoreInfoActivity;
import com.welvovel.base.util.SystemUtil;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** Points: the daily sign-in from the user tab, the shop's refusal without enough points, the task centre and the history. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ScoreTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void signOnceADayThenTheShopRefusesWithoutPointsAndTheHistoryListsTheCredit() {
        // A phone number of its own gives an account that starts with no points.
        AppDriver d = UserTest.loggedIn("13900000011");
        d.step("tap:tv_sign");
        // The sign-in adds 10 points, and after its dialog is closed the sign-in day count reads
        // 1.
        assertEquals("签到成功，获得10积分", ShadowToast.getTextOfLatestToast());
        d.step("tap:tv_close");
        assertEquals("1", ((TextView) d.find("tv_sign_num")).getText().toString());
        for (String s : "tap:ll_dh;tap:tv_bay".split(";")) d.step(s);
        // With 10 points the shop item is refused, and the toast names the 90 points still
        // missing, so the item costs 100.
        assertEquals("积分不足，还差90积分", ShadowToast.getTextOfLatestToast());
        for (String s : "back;tap:ll_sign".split(";")) d.step(s);
        // Until it comes due, the timed reward shows a countdown such as 0:42.
        assertTrue(text(d, "tv_score_can_receive2"), text(d, "tv_score_can_receive2").matches("0:\\d+"));
        for (String s : "tap:tv_score_can_receive2;tap:tv_sign".split(";")) d.step(s); // the timed reward, too early: nothing
        // A second sign-in on the same day is refused, and the balance stays at 10.
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(d, "tv_my_score"));
        // 完善资料: an avatar and a signature on the profile make it claimable, once
        for (String s : "back;tap:iv_setting;tap:ll_edit_info;tap:edit_info;tap:ll_sel_acatar;row:recycler=4;tap:tv_head_action;type:et_info=爱看科幻片;tap:tv_submit;back;back;tap:ll_sign".split(";")) d.step(s);
        // tv_dlq is visible in the first row of recycler4 once the profile task can be claimed.
        assertEquals(View.VISIBLE, d.find("recycler4").findViewById(R.id.tv_dlq).getVisibility());
        for (String s : "row:recycler4=0;row:recycler4=0".split(";")) d.step(s);
        // 10 + 30 = 40: the first tap on the row claims 30, and the second tap adds nothing.
        assertEquals("40", text(d, "tv_my_score"));
        // the reward came due while the task centre was closed; a double tap sends two claims, the server credits one
        for (int i = 0; i < 40 && !text(d, "tv_score_can_receive2").equals("点击领取积分"); i++) d.step("wait:1");
        d.find("tv_score_can_receive2").performClick();
        d.find("tv_score_can_receive2").performClick();
        d.settle();
        // 40 + 10 = 50: only one of the two claims is credited, and the countdown starts again.
        assertEquals("50", text(d, "tv_my_score"));
        assertTrue(text(d, "tv_score_can_receive2").matches("0:\\d+"));
        d.step("tap:tv_my_score");
        assertTrue(d.foreground() instanceof ScoreInfoActivity);
        // The top entry of the history carries the claim text as its title.
        assertEquals("点击领取积分", text(d, "tv_title"));
    }

    @Test
    public void watchedTaskVideosEarnThePointsThatTheShopExchangesAndAnOpenTaskLeadsHome() {
        AppDriver d = UserTest.loggedIn("13900000012");
        // The first task row starts a video ad that is skipped here, and a skipped video does not
        // count.
        for (String s : "tap:ll_sign;row:recycler3=0;tap:\"跳过\"".split(";")) d.step(s);
        assertEquals("(已完成0/5)", text(d, "tv_show_video_task"));
        // Videos closed after playing count: one from the task row and one from the second shop
        // row's submit, then three more through tv_ad_score, five in all.
        for (String s : "row:recycler3=0;tap:\"关闭\";row:recycler2=1;tap:tv_submit;tap:\"关闭\"".split(";")) d.step(s);
        for (int i = 0; i < 3; i++) for (String s : "tap:tv_ad_score;tap:\"关闭\"".split(";")) d.step(s); // 继续领取
        assertEquals("(已完成5/5)", text(d, "tv_show_video_task"));
        // The five videos bring the balance to 100.
        assertEquals("100", text(d, "tv_my_score"));
        d.step("row:recycler3=0"); // 每日签到, not done: the task list sends the person to the home tab
        assertTrue(d.foreground() instanceof MainActivity);
        assertEquals(View.VISIBLE, d.foreground().findViewById(R.id.iv_sel1).getVisibility());
        for (String s : "tap:ll_5;tap:ll_dh;tap:tv_bay".split(";")) d.step(s);
        // With 100 points the exchange succeeds, leaving 0 and showing the ad-free time.
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(d, "tv_score_num"));
        assertTrue(text(d, "tv_time").startsWith("免广告至："));
    }

    @Test
    public void theInvitePageShowsTheDevicesCodeWithItsQrCodeCountsWhoCameWithItAndSharesTheLink() throws Exception {
        AppDriver d = AppDriver.start();
        Context app = RuntimeEnvironment.getApplication();
        // The server ties this code to the device's unique id.
        String code = StandInServer.inviteCode(SystemUtil.INSTANCE.getUniqueID(app));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "#invited=" + code + "xyz"));
        for (String s : "tap:sure;wait;tap:ll_5;tap:iv_share".split(";")) d.step(s);
        assertTrue(d.foreground() instanceof SpreadFragment);
        assertEquals(code, text(d, "tv_code"));
        assertEquals("已推广1人", text(d, "tv_count"));
        // The QR code is a bitmap 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) ((ImageView) d.find("iv_pic")).getDrawable()).getBitmap().getWidth());
        d.step("tap:tv_share");
        // d.outside records the intents sent out of the app; the last one is a chooser whose
        // EXTRA_INTENT carries the shared text ending with the code.
        Intent shared = d.outside.get(d.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("share.html?code=" + code));
    }

    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }
}
