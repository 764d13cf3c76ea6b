package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import cn.talroro.VideoDetailsActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.DetailApi;
import standin.server.ListsApi;
import standin.server.StandInServer;
import standin.server.Users;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** A video tapped on the home tab opens the detail screen with the server's detail of that video. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VideoDetailTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void tappingAHomeVideoOpensItsDetail() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        List<String> home = new ArrayList<>();
        collect(d.foreground().getWindow().getDecorView(), home);
        String name = StandInServer.VODS.get(0).name();
        assertTrue(home + " shows " + name, home.contains(name));
        d.step("row:recycler_zzz=0");
        d.step("wait");
        d.step("permission:allow"); // the detail asks for storage (downloads, history) as it opens
        assertEquals("cn.talroro.VideoDetailsActivity", d.foreground().getClass().getName());
        assertTrue(StandInServer.REQUESTS + " asked vod/detail", StandInServer.REQUESTS.contains("POST api.example/vod/detail"));
        List<String> texts = new ArrayList<>();
        collect(d.foreground().getWindow().getDecorView(), texts);
        assertTrue(texts + " shows " + name, texts.contains(name));
    }

    @After
    public void playerStops() {
        // the process ends: its shared player stops (a player left running upset later tests in the same JVM)
        VideoView player = VideoViewManager.instance().get("pip");
        if (player != null) player.release();
    }

    /** Opens a video by the step (answering the storage request) and lets the player start. */
    static VideoDetailsActivity open(AppDriver d, String step) {
        d.step(step);
        d.step("permission:allow");
        d.step("wait:2");
        return (VideoDetailsActivity) d.foreground();
    }

    /** Taps a control of the player, showing the controls first (a touch on the picture) when they are hidden. */
    static void control(AppDriver d, String id) {
        if (!d.find(id).isShown()) d.step("tap:fl_video_container");
        d.step("tap:" + id);
    }

    static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void anEpisodePlaysThroughTheParseApiAndTheControllerDrivesIt() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        VideoDetailsActivity a = open(d, "row:recycler_zzz=0");
        assertTrue(StandInServer.REQUESTS.toString(), StandInServer.REQUESTS.contains("POST api.example/jx/parse"));
        assertTrue(StandInServer.REQUESTS.toString(), StandInServer.REQUESTS.contains("GET api.example/media/play.ts"));
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getCurrentPlayState());
        control(d, "iv_av_play");
        assertEquals(VideoView.STATE_PAUSED, a.getVideoView().getCurrentPlayState());
        control(d, "iv_av_play");
        control(d, "tv_av_speed");
        d.step("row:rvSelectWorks=5");
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getCurrentPlayState());
        assertEquals("0.75X", text(d, "tv_av_speed"));
        assertEquals(0.75f, a.getVideoView().getSpeed(), 0.01f);
        control(d, "iv_av_fullscreen"); // full screen offers the landscape episode and source lists
        assertTrue(a.getVideoView().isFullScreen());
        control(d, "tv_av_selected");
        d.step("row:rvSelectWorks=0");
        control(d, "tvPlaySource");
        d.step("row:recyclerview=1");
        d.step("wait:3");
        assertEquals(1, a.getMViewModel().getMPlaySourceIndex()); // 本站线路
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getCurrentPlayState());
        d.step("back");
        assertTrue(!a.getVideoView().isFullScreen());
        if (!d.find("sb_av_progress").isShown()) d.step("tap:fl_video_container");
        d.step("swipe:sb_av_progress=right"); // the seek bar dragged to near its end
        assertTrue(String.valueOf(a.getVideoView().getCurrentPosition()), a.getVideoView().getCurrentPosition() > 240_000);
        d.step("row:rv_recommend=0");
        assertEquals("星际归途", text(d, "tv_vodname"));
        d.step("wait:32"); // the upload comes every 30 s: one comes while the new video plays
        assertTrue(ListsApi.VLOGS.toString(), ListsApi.VLOGS.stream().anyMatch(v -> v.get("vod_id").getAsString().equals("2")
                && v.get("view_second").getAsDouble() > 0));
    }

    @Test
    public void aDeadLineMovesOnToTheNextSourceAndReportsItself() {
        StandInServer.setConfig("media_gone", List.of(3)); // at first the server has no files of 长街 at all
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        VideoDetailsActivity a = open(d, "row:recycler_zzz=2"); // 长街: its old line is gone from the server
        d.step("wait:15");
        assertEquals("长街", text(d, "tv_vodname"));
        assertTrue(StandInServer.REQUESTS.toString(), StandInServer.REQUESTS.contains("GET api.example/media/old.m3u8"));
        assertTrue(DetailApi.REPORTS.toString(), DetailApi.REPORTS.stream().anyMatch(r -> r.get("vod_id").equals("3")
                && r.get("hand_report").equals("0")));
        assertEquals("嗅探资源失败,请换来源或者联系客服解决！", text(d, "tv_av_error")); // each line failed: the error view
        StandInServer.setConfig("media_gone", List.of()); // the files are back: the retry goes through the lines again
        d.step("tap:btReplay");
        d.step("wait:15");
        assertTrue(!d.find("av_error").isShown());
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getCurrentPlayState());
        assertEquals(1, a.getMViewModel().getMPlaySourceIndex()); // 解析线路
    }

    @Test
    public void theDetailsButtonsTellTheServer() {
        AppDriver d = UserTest.loggedIn("13800000081");
        int user = Users.byPhone("13800000081").id;
        d.step("tap:ll_1");
        d.step("tap:\"电视剧\"");
        d.step("wait");
        open(d, "row:recycler=2"); // still being updated
        assertEquals("南城往事", text(d, "tv_vodname"));
        for (String s : "tap:iv_hint;tap:tv_quit".split(";")) d.step(s);
        assertTrue(DetailApi.HINTS_OFF.toString(), DetailApi.HINTS_OFF.values().stream().anyMatch(v -> v.contains("4")));
        assertTrue(!d.find("iv_hint").isShown());
        d.step("tap:tv_fav");
        assertTrue(ListsApi.marked(ListsApi.ULOGS, user, "4"));
        d.step("tap:tv_fav");
        assertTrue(!ListsApi.marked(ListsApi.ULOGS, user, "4"));
        d.step("tap:iv_vod_zg");
        assertTrue(ListsApi.marked(ListsApi.FLOGS, user, "4"));
        d.step("tap:tv_update"); // 催更: no reward ad set, so the request goes at once
        assertTrue(DetailApi.REPORTS.toString(), DetailApi.REPORTS.stream().anyMatch(r -> r.get("vod_id").equals("4")
                && r.get("hand_report").equals("1") && r.get("type").equals("4")));
        d.step("back");
        d.step("tap:tv_share");
        Intent chooser = d.outside.get(d.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.contains("http"));
        d.step("back");
        for (String s : "tap:ll_search;wait;type:et_content=归途列车;tap:tv_cancel;wait;row:rv_result=0;wait".split(";")) d.step(s);
        assertEquals("无播放地址,请联系客服添加或者反馈在留言求片里面", text(d, "tv_content")); // no line has an address
        d.step("tap:tv_enter");
        assertEquals("cn.melnoto.main.page.feedback.FeedbackVideoActivity", d.foreground().getClass().getName());
    }

    @Test
    public void panelsAndSourcesOfASerial() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        d.step("tap:\"电视剧\"");
        d.step("wait");
        VideoDetailsActivity a = open(d, "row:recycler=2");
        d.step("wait:16"); // the parse line asks a parser page first (it times out here), then the JSON parse API
        for (String s : "tap:tv_current_update;row:rv_downloadlist=1;wait:16".split(";")) d.step(s);
        assertEquals(1, a.getMViewModel().getMUrlIndex()); // 第2集
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getCurrentPlayState());
        for (String s : "tap:close;tap:ll_jj".split(";")) d.step(s);
        assertEquals("两代人在南城老巷里的四十年。", text(d, "tv_summary"));
        for (String s : "tap:close;tap:tv_changesource;row:recycle=1;wait:3".split(";")) d.step(s);
        assertEquals(1, a.getMViewModel().getMPlaySourceIndex()); // 本站线路
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getCurrentPlayState());
        // play settings (设置): an empty or a too long skip is refused; the next episode skips 50 s of intro and its last 59 s
        d.step("tap:\"设置\"");
        d.dump("设置"); // the pager slides to the tab as the window is drawn
        for (String s : "tap:ll_pt;tap:tv_quit;type:et=181;tap:tv_quit".split(";")) d.step(s);
        assertTrue(ShadowToast.showedToast("请输入秒数") && ShadowToast.showedToast("秒数不得高于180"));
        for (String s : "type:et=50;tap:tv_quit;tap:ll_pw;type:et=59;tap:tv_quit".split(";")) d.step(s);
        assertEquals("50", text(d, "tv_pt"));
        assertEquals("59", text(d, "tv_pw"));
        control(d, "iv_av_next");
        d.step("wait:2");
        assertEquals(2, a.getMViewModel().getMUrlIndex()); // 第3集
        assertTrue(ShadowToast.showedToast("自动跳过片头。"));
        assertTrue(a.getVideoView().getCurrentPosition() + "", a.getVideoView().getCurrentPosition() >= 50_000);
        d.step("wait:15"); // it plays past 61 s of its 120 s
        assertTrue(ShadowToast.showedToast("自动跳过片尾。"));
        assertTrue(a.getMViewModel().getMUrlIndex() > 2);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
