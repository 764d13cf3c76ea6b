package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** Downloads from the detail screen: the quota check, the real download into storage, the downloads page. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownloadTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @After
    public void config() {
        StandInServer.resetConfig();
    }

    @Test
    public void anEpisodeDownloadsIntoStorageAndShowsOnTheDownloadsPage() {
        StandInServer.setConfig("download_times", 2);
        AppDriver d = AppDriver.start();
        for (String s : new String[] {"tap:sure", "wait", "row:recycler_zzz=0", "wait", "permission:allow", "tap:tv_download", "row:rv_downloadlist=0", "wait"}) d.step(s);
        assertTrue(texts(d.dialogs().get(0).getWindow().getDecorView()).contains("今日剩余下载次数：2，可观看广告次数：0"));
        d.step("tap:tv_download_enter");
        assertEquals("开始缓存", ShadowToast.getTextOfLatestToast());
        d.step("wait:3");
        assertTrue(StandInServer.REQUESTS.contains("POST api.example/vod/download_times"));
        File[] folders = new File(RuntimeEnvironment.getApplication().getFilesDir(), "m3u8").listFiles();
        assertTrue("downloaded", folders != null && folders.length == 1 && new File(folders[0], "play.ts").length() > 0);
        d.step("tap:tv_watch");
        assertEquals("cn.talroro.download.AllDownloadActivity", d.foreground().getClass().getName());
        d.step("tap:\"已下载\"");
        assertTrue(texts(d.foreground().getWindow().getDecorView()).contains("山海之间 \t 高清"));
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
