/*
 * Each test creates its own account under a unique phone number, seeds the server's lists
 * directly, and logs in through the user tab. It then checks one of the user's lists both on
 * screen and in the server's own collections. Covered are a film list built from followed videos,
 * then liked, favoured and deleted; removing a follow-up and browsing favourites by kind; feedback
 * with the server's reply; following a fan back and unfollowing; and the watch history and the
 * user's comments. Unique phones keep these records apart, since all tests share one server.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.talroro.VideoDetailsActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import java.util.HashSet;
import standin.server.CommentApi;
import standin.server.ListsApi;
import standin.server.StandInServer;
import standin.server.Users;

/** The user tab's own lists: film lists, follow-ups, favourites, feedback. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UserListsTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** The user follows two videos (the films a new list is picked from) and favours two. */
    private static int seed(String phone) {
        // The password must be secret1, the one login types. Log ids are me * 10 + 1 to + 4, so
        // with me = 7 they are 71 to 74, and different users never share an id.
        int me = Users.create(phone, "secret1").id;
        // Epoch seconds, used as the record time.
        long now = System.currentTimeMillis() / 1000;
        ListsApi.FLOGS.add(new ListsApi.Log(me * 10 + 1, me, 0, 0, "4", "2", now));
        ListsApi.FLOGS.add(new ListsApi.Log(me * 10 + 2, me, 0, 0, "5", "2", now));
        ListsApi.ULOGS.add(new ListsApi.Log(me * 10 + 3, me, 2, 1, "1", "1", now));
        ListsApi.ULOGS.add(new ListsApi.Log(me * 10 + 4, me, 2, 1, "4", "2", now));
        return me;
    }

    /**
     * Same steps as UserTest.loggedIn, but it does not create the user: seed or the test has
     * already done so.
     */
    private static AppDriver login(String phone) {
        AppDriver d = AppDriver.start();
        // The script is split on ';', so a phone number must not contain one.
        for (String step : ("tap:sure;wait;tap:ll_5;tap:ll_user;type:et_phone=" + phone
                + ";type:et_password=secret1;tap:login;tap:ll_5").split(";")) d.step(step);
        return d;
    }

    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private static int rows(AppDriver d, String id) {
        return ((RecyclerView) d.find(id)).getAdapter().getItemCount();
    }

    @Test
    public void aFilmListIsCreatedFromFollowedFilmsLikedFavouredAndDeleted() {
        int me = seed("13910000001");
        AppDriver d = login("13910000001");
        // Publishing before any tag is added must be refused, with the toast below.
        for (String s : "tap:ll_pd;tap:add_film;type:et_title=周末片单;type:et_intro=两部好剧;tap:tv_head_action".split(";")) d.step(s);
        assertEquals("请添加片单标签", ShadowToast.getTextOfLatestToast());
        // Adds a tag, picks the first two followed films, confirms, then publishes.
        for (String s : "tap:iv_add;type:et=悬疑;tap:tv_sure;tap:ll_sel_video;row:recycler=0;row:recycler=1;tap:tv_sure;tap:tv_head_action".split(";")) d.step(s);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        d.step("row:rv_list=0");
        assertEquals("周末片单", text(d, "tv_pd_title"));
        // Two films, matching the two rows picked above.
        assertEquals("共2部", text(d, "tv_video_num"));
        d.step("tap:tv_dz1");
        assertEquals("1", text(d, "tv_dz1"));
        d.step("tap:iv_sc2");
        // Checked on the server: the list the user owns holds the user in both its favourites and
        // its likes.
        assertTrue(ListsApi.LISTS.stream().anyMatch(l -> l.owner == me && l.favs.contains(me) && l.likes.contains(me)));
        d.step("tap:iv_bj");
        d.step("tap:tv_del");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete the server keeps no list owned by this user, and the screen shows its
        // empty tip.
        assertTrue(ListsApi.LISTS.stream().noneMatch(l -> l.owner == me));
        assertEquals("暂无数据", text(d, "tv_tips"));
    }

    @Test
    public void aFollowUpIsRemovedAndFavouritesAreListedByKind() {
        int me = seed("13910000002");
        AppDriver d = login("13910000002");
        d.step("tap:ll_zj");
        assertEquals(3, rows(d, "listview")); // two videos and the end-of-list row
        // Enters edit mode, selects the first row and confirms the delete. The server then keeps
        // one of the user's two follow-ups.
        for (String s : "tap:tv_head_action;row:listview=0;tap:tvSelectCount;tap:tv_enter".split(";")) d.step(s);
        assertEquals(2, rows(d, "listview"));
        assertEquals(1, ListsApi.FLOGS.stream().filter(l -> l.user() == me).count());
        d.step("back");
        d.step("tap:ll_collect");
        // The tab is picked by its quoted label text.
        d.step("tap:\"电视剧\"");
        assertEquals("南城往事", text(d, "tv_vod_name"));
    }

    @Test
    public void feedbackIsRefusedEmptyThenListedWithTheServersReply() {
        Users.create("13910000003", "secret1");
        AppDriver d = login("13910000003");
        d.step("tap:ll_fk");
        d.step("tap:tv_submit");
        assertEquals("请输入提交内容", ShadowToast.getTextOfLatestToast());
        for (String s : "type:et_content=想看雾港;tap:\"资源找片\";tap:tv_submit".split(";")) d.step(s);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit clears the input.
        assertEquals("", text(d, "et_content"));
        d.step("tap:tv_head_action");
        assertEquals("资源找片", text(d, "tv_type"));
        assertEquals("已有《雾港》，搜索即可观看", text(d, "tvHf_content"));
    }

    @Test
    public void anotherUsersHomeIsReachedFromOnesFansAndFollowedThenUnfollowed() {
        Users.User fan = Users.create("13910000005", "secret1");
        int me = Users.create("13910000004", "secret1").id;
        // One follow record is seeded so the fan count reads 1 before any tap.
        standin.server.MessageApi.FOLLOWS.add(new standin.server.MessageApi.Follow(-me, fan.id, me, 0));
        AppDriver d = login("13910000004");
        d.step("tap:ll_user");
        assertEquals("1", text(d, "fenshi"));
        d.step("tap:ll_fenshi");
        d.step("row:listview=0");
        assertEquals(fan.nickName, text(d, "tv_user_name"));
        // These counts are the fan's, read on the fan's home page.
        assertEquals("1", text(d, "guanzhu"));
        d.step("tap:add_gz");
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following back turns the button into the mutual-follow label.
        assertEquals("互相关注", text(d, "del_gz"));
        assertEquals("1", text(d, "fenshi"));
        d.step("tap:del_gz");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // After unfollowing, the fan's fan count drops from 1 to 0.
        assertEquals("0", text(d, "fenshi"));
        d.step("tap:add_gz"); // followed again, then deleted from one's own follow list: unfollowed
        // Counted before the delete, so the assertion can demand exactly one more del_follow
        // request.
        long unfollows = StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/fans/del_follow")).count();
        for (String s : "back;back;tap:ll_guanzhu;tap:tv_head_action;tap:tvSelect;tap:tvSelectCount;tap:tv_enter;wait".split(";")) d.step(s);
        assertEquals("deleted by unfollowing", unfollows + 1, StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/fans/del_follow")).count());
        assertEquals(0, standin.server.MessageApi.followStatus(me, fan.id));
    }

    @Test
    public void aPlayedVideoIsInTheHistoryAndACommentInTheUsersDynamicsUntilDeleted() {
        AppDriver d = UserTest.loggedIn("13910000006");
        int me = Users.byPhone("13910000006").id;
        CommentApi.COMMENTS.add(new CommentApi.Comment(-me, "1", 0, me, "", "测绘队好真实", System.currentTimeMillis() / 1000, new HashSet<>()));
        for (String s : "tap:ll_1;row:recycler_zzz=0;wait;permission:allow;wait:20;back".split(";")) d.step(s);
        assertEquals("继续观看：" + StandInServer.VODS.get(0).name(), text(d, "tvHis"));
        d.step("tap:tvHis"); // continue watching: the detail seeks to the kept position
        VideoDetailsActivity a = (VideoDetailsActivity) d.foreground();
        long kept = a.getMViewModel().getCurProgressHistory();
        assertTrue(kept + " ms kept", kept >= 15_000);
        // Playback resumes at the kept position or later.
        assertTrue(a.getVideoView().getCurrentPosition() + " ms played", a.getVideoView().getCurrentPosition() >= kept);
        for (String s : "back;tap:ll_5;tap:ll_record;tap:tv_cancel".split(";")) d.step(s);
        assertEquals(StandInServer.VODS.get(0).name(), text(d, "tv_vod_name")); // tv_cancel: the sync notice drops the server's old records
        // Deletes the one history row, which leaves the empty tip.
        for (String s : "tap:tv_head_action;row:rv_list=0;tap:tvSelectCount;tap:tv_enter".split(";")) d.step(s);
        assertEquals("暂无数据", text(d, "tv_tips"));
        for (String s : "back;tap:ll_user".split(";")) d.step(s);
        assertEquals("测绘队好真实", text(d, "tv_comment_content"));
        assertEquals(StandInServer.VODS.get(0).name(), text(d, "tv_title_video"));
        for (String s : "tap:img_more;tap:tv_del".split(";")) d.step(s);
        // Deleting from the dynamics removes the comment on the server too.
        assertTrue(CommentApi.COMMENTS.stream().noneMatch(c -> c.userId() == me));
    }
}
