/*
 * Covers the detail's discussion with two users made through Users. The first user posts a comment
 * and logs out. The second logs in through the detail, then likes, replies, replies again and
 * takes the like back. Checks go both to the screen and to the static lists CommentApi.COMMENTS
 * and MessageApi.MESSAGES, which the test seeds and reads in-process.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.HashSet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import standin.server.CommentApi;
import standin.server.MessageApi;
import standin.server.StandInServer;
import standin.server.Users;

/** The detail's discussion: a comment (an empty one refused) among ten older ones, then another user, led to login, sees the count, likes it and replies, which reach the writer's messages, replies to the reply, takes the like back and scrolls to the second page. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CommentTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** Opens the first home video's discussion tab; the pager's turn runs as the screen draws, and tests draw no frames: one frame's scroll. */
    private static void discussion(AppDriver d) {
        for (String s : "tap:ll_1;row:recycler_zzz=0;wait;permission:allow;tap:\"讨论\"".split(";")) d.step(s);
        d.find("viewpager").computeScroll();
    }

    @Test
    public void aCommentIsPostedThenLikedAndRepliedToAndTheWriterIsTold() {
        // The second user is created first so that its id can own the seeded comments.
        Users.User other = Users.create("13930000002", "secret1");
        AppDriver d = UserTest.loggedIn("13930000001");
        Users.User writer = Users.byPhone("13930000001");
        // Seeds ten earlier comments on item "1" by the other user, with negative ids, empty like
        // sets and the current time in seconds. With the new comment they make the 11 counted
        // below, one more than the first page of 10.
        for (int i = 1; i <= 10; i++) CommentApi.COMMENTS.add(new CommentApi.Comment(-i, "1", 0, other.id, "", "旧评论" + i, System.currentTimeMillis() / 1000, new HashSet<>()));
        discussion(d);
        for (String s : "tap:rl_comment;tap:tv_comment_submit".split(";")) d.step(s);
        assertTrue("an empty comment keeps the box open", d.find("tv_comment_submit").isShown());
        for (String s : "type:etComment=画面真美;tap:tv_comment_submit;wait".split(";")) d.step(s);
        assertEquals("画面真美", text(d, "tv_comment"));
        for (String s : "back;tap:ll_5;tap:iv_setting;tap:tvLogout;tap:tv_enter".split(";")) d.step(s);
        discussion(d);
        assertEquals("11", text(d, "comment_num"));
        d.step("tap:ll_comment");
        assertEquals("cn.melnoto.main.page.login.LoginActivity", d.foreground().getClass().getName());
        for (String s : "type:et_phone=13930000002;type:et_password=secret1;tap:login;wait;tap:tv_live;tap:ll_comment;type:etComment=同感;tap:tv_comment_submit;wait".split(";")) d.step(s);
        assertEquals("1", text(d, "tv_live"));
        assertEquals(1, ((RecyclerView) d.find("recycle")).getAdapter().getItemCount());
        // The like and the reply both arrive as messages to the writer from the other user: one of
        // kind comment, one of kind up.
        assertTrue(MessageApi.MESSAGES.stream().anyMatch(m -> m.to == writer.id && m.from == other.id && m.kind.equals("comment") && m.content.equals("同感")));
        assertTrue(MessageApi.MESSAGES.stream().anyMatch(m -> m.to == writer.id && m.from == other.id && m.kind.equals("up") && m.action.equals("up")));
        for (String s : "tap:recycle/tv_hf;type:etComment=+1;tap:tv_comment_submit;wait;tap:tv_live;wait".split(";")) d.step(s);
        assertEquals(2, ((RecyclerView) d.find("recycle")).getAdapter().getItemCount());
        CommentApi.Comment first = CommentApi.COMMENTS.stream().filter(c -> c.content().equals("画面真美")).findFirst().get();
        assertTrue("filed under the comment, to the reply's writer", CommentApi.COMMENTS.stream().anyMatch(c -> c.content().equals("+1") && c.pid() == first.id() && c.toUser().equals(String.valueOf(other.id))));
        // The second tap on tv_live took the like back, so the shown count is 0 and the comment's
        // set of likes is empty.
        assertEquals("0", text(d, "tv_live"));
        assertTrue(first.ups().isEmpty());
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) d.find("listview")).getAdapter();
        // The discussion list's adapter holds the first page, 10 of the 11 top-level comments.
        assertEquals(10, list.getData().size());
        // At most five upward swipes, stopping as soon as the eleventh comment has loaded.
        for (int i = 0; i < 5 && list.getData().size() < 11; i++) d.step("swipe:listview=up");
        assertEquals(11, list.getData().size());
    }
}
