/*
 * Tests the detail screen's danmaku with a user made through Users. Sending first leads to
 * LoginActivity. After login, the sent text is looked for in the player's view tree and the
 * toggle's selected state is checked. Reopening the video then checks the view model's danmaku
 * list.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.talroro.VideoDetailsActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;
import standin.server.Users;

/** The detail screen's danmaku box: login first, then a danmaku is sent and flies on the player; the switch turns the display off; the next play lists it back from the server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DanmakuTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Depth-first search of the view tree for a TextView with exactly this text; hidden views
     * count too.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void danmakuNeedsLoginThenIsSentAndSwitched() {
        Users.create("13700000002", "secret1");
        AppDriver d = AppDriver.start();
        for (String s : "tap:sure;wait;row:recycler_zzz=0;wait;permission:allow;tap:tv_senddm".split(";")) d.step(s);
        assertEquals("cn.melnoto.main.page.login.LoginActivity", d.foreground().getClass().getName());
        for (String s : "type:et_phone=13700000002;type:et_password=secret1;tap:login;wait;tap:tv_senddm;type:etComment=好看".split(";")) d.step(s);
        // Clicked directly instead of as a step, so the check below runs right after the click and
        // before the following wait.
        d.find("tv_comment_submit").performClick();
        assertTrue("flies on the player at once", shows(((VideoDetailsActivity) d.foreground()).getVideoView(), "好看"));
        d.step("wait");
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.find("iv_av_danmaku").isSelected());
        d.step("tap:iv_av_danmaku");
        assertTrue(!d.find("iv_av_danmaku").isSelected());
        for (String s : "back;row:recycler_zzz=0;wait;permission:allow".split(";")) d.step(s);
        // The first entry of the reopened detail's danmaku list is the text sent above.
        assertEquals("好看", ((VideoDetailsActivity) d.foreground()).getMViewModel().getMDMList().getValue().get(0).getContent());
    }
}
