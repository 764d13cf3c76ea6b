package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import cn.talroro.PlayerViewModel;
import cn.talroro.VideoDetailsActivity;
import cn.talroro.pip.PIPManager;
import com.welvovel.base.AppConfig;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.server.ListsApi;
import standin.server.StandInServer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The detail screen's jobs from the start: an episode played through the parse API, driven by the controller. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DetailPlaybackTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @After
    public void loggedOut() {
        AppConfig.INSTANCE.setUserInfo(null);
        // the shared player belongs to the process: the next test is a new process
        ReflectionHelpers.setStaticField(PIPManager.class, "instance", null);
        VideoViewManager.instance().remove("pip");
    }

    /** Opens a home video by its title (permission asked on the first detail) and lets the player start. */
    private static VideoDetailsActivity open(AppDriver d, String step) {
        d.step(step);
        if (!d.foreground().getClass().getName().endsWith("UtilsTransActivity")) d.step("wait");
        else d.step("permission:allow");
        d.step("wait:2");
        return (VideoDetailsActivity) d.foreground();
    }

    private static String text(AppDriver d, String id) {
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
        for (String s : "tap:fl_video_container;tap:iv_av_play".split(";")) d.step(s);
        assertEquals(VideoView.STATE_PAUSED, a.getVideoView().getCurrentPlayState());
        for (String s : "tap:fl_video_container;tap:iv_av_play;tap:fl_video_container;tap:tv_av_speed;row:rvSelectWorks=5".split(";")) d.step(s);
        assertEquals(VideoView.STATE_PLAYING, a.getVideoView().getCurrentPlayState());
        assertEquals("0.75X", text(d, "tv_av_speed"));
        assertEquals(0.75f, a.getVideoView().getSpeed(), 0.01f);
        d.step("row:rv_recommend=0");
        assertEquals("星际归途", text(d, "tv_vodname"));
        d.step("wait:20"); // the upload every 30 s
        assertTrue(ListsApi.VLOGS.toString(), ListsApi.VLOGS.stream().anyMatch(v -> v.get("source").getAsString().equals("jx")
                && v.get("view_second").getAsDouble() > 0));
    }
}
