/*
 * Logs a new user in and walks the messages hub, checking the counts and state both on screen and
 * in MessageApi's stored messages and follows. Before the app starts, the test writes straight
 * into MessageApi: a follow from a fan and a "fans" message, next to the two notices the server
 * has for the user. It then reads one notice, deletes the rest by multi-select, and follows the
 * fan back and then unfollows.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.MessageApi;
import standin.server.StandInServer;
import standin.server.Users;

/** The messages hub: unread counts, a list marked read, multi-select delete, following a fan back. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MessagesTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void noticesAreReadAndDeletedAndAFanIsFollowedBack() {
        // Two new accounts: me logs in, and fan only exists as follower and sender.
        Users.User me = Users.create("13920000001", "secret1"), fan = Users.create("13920000002", "secret1");
        // The follow record is stored directly, so the fan list has an entry without the fan ever
        // logging in.
        MessageApi.FOLLOWS.add(new MessageApi.Follow(-me.id, fan.id, me.id, System.currentTimeMillis() / 1000));
        MessageApi.post(me.id, "fans", fan.id, "", "", fan.nickName + " 关注了你", 0, 0);
        AppDriver d = AppDriver.start();
        // Passes the first dialog, logs in from the user tab with me's phone and password, and
        // opens the messages hub.
        for (String s : "tap:sure;wait;tap:ll_5;tap:ll_user;type:et_phone=13920000001;type:et_password=secret1;tap:login;tap:ll_5;tap:iv_msg".split(";")) d.step(s);
        // view_red1 counts the single fans message.
        assertEquals("1", text(d, "view_red1"));
        assertEquals("2", text(d, "view_red4")); // the server's two notices
        assertEquals(fan.nickName + " 关注了你", text(d, "content1"));
        d.step("tap:rl4");
        assertEquals(View.VISIBLE, d.find("is_show").getVisibility());
        // Opening the first notice marks it read on the server, bringing the unread count from
        // three down to two.
        d.step("row:listview=0");
        assertEquals("cn.melnoto.main.page.main.user.message.MessageDetailsActivity", d.foreground().getClass().getName());
        assertEquals("社区公约", text(d, "tv_msg_title"));
        d.step("back");
        assertEquals(2, MessageApi.unread(me.id)); // the other notice and the fan
        // tv_head_action switches to edit mode, and tvSelect selects every notice, so the delete
        // button counts two.
        d.step("tap:tv_head_action");
        d.step("tap:tvSelect");
        assertEquals("删除（2）", text(d, "tvSelectCount"));
        d.step("tap:tvSelectCount");
        // tv_enter confirms the deletion, after which the list shows its empty tip.
        d.step("tap:tv_enter");
        assertEquals("暂无数据", text(d, "tv_tips"));
        assertTrue(MessageApi.MESSAGES.stream().noneMatch(m -> m.to == me.id && m.kind.equals("notice")));
        d.step("back");
        d.step("tap:rl1");
        assertEquals(fan.nickName, text(d, "tv_title"));
        // Following back gives follow status 2 and swaps the button to tv_dgz.
        d.step("tap:tv_gz");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, MessageApi.followStatus(me.id, fan.id));
        assertEquals(View.VISIBLE, d.find("tv_dgz").getVisibility());
        d.step("tap:tv_dgz");
        // Unfollowing brings the status back to 0.
        assertEquals(0, MessageApi.followStatus(me.id, fan.id));
        assertEquals(View.VISIBLE, d.find("tv_gz").getVisibility()); // the fan still follows: follow back again
    }
}
