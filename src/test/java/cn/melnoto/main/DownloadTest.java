/*
 * Runs one episode's download from start to end: the quota dialog, the start, a pause while
 * SegmentHold holds the downloader, then resume and merge into play.ts. It then plays that file in
 * LocalPlayerActivity and deletes it from the downloaded page. The server config set here and
 * SegmentHold shape what the app sees, and results are checked both on screen and in files under
 * the app's files dir.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.talroro.download.DownloadedFragment;
import cn.talroro.localvideo.LocalPlayerActivity;
import cn.talroro.localvideo.LocalPlayerViewModel;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import jaygoo.library.m3u8downloader.db.M3U8dbManager;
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

/** Downloads from the detail screen: the quota check, the real download into storage, the downloads page, the local player. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DownloadTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Resets the config after each test, so the download_times value set below does not carry into
     * other tests that share the server.
     */
    @After
    public void config() {
        StandInServer.resetConfig();
    }

    @Test
    public void anEpisodeDownloadsPausesResumesPlaysLocallyAndIsDeleted() {
        // The quota dialog below is expected to report this 2 as the remaining count.
        StandInServer.setConfig("download_times", 2);
        // The returned Runnable runs in finally, so a failed assertion still releases the hold and
        // the downloader is not left blocked.
        Runnable release = standin.server.SegmentHold.hold();
        AppDriver d = AppDriver.start();
        try {
            for (String s : new String[] {"tap:sure", "wait", "row:recycler_zzz=0", "wait", "permission:allow", "tap:tv_download", "row:rv_downloadlist=0", "wait"}) d.step(s);
            assertTrue(texts(d.dialogs().get(0).getWindow().getDecorView()).contains("今日剩余下载次数：2，可观看广告次数：0"));
            d.step("tap:tv_download_enter");
            assertEquals("开始缓存", ShadowToast.getTextOfLatestToast());
            assertTrue(StandInServer.REQUESTS.contains("POST api.example/vod/download_times"));
            for (String s : new String[] {"tap:tv_watch", "row:rv_list=0"}) d.step(s); // the running task: pause
        } finally {
            release.run();
        }
        // the downloader's own thread is not app work that a step waits for: wait (bounded) for what it reports
        for (int i = 0; i < 20 && !texts(d.foreground().getWindow().getDecorView()).contains("下载暂停"); i++) d.step("wait");
        assertTrue(texts(d.foreground().getWindow().getDecorView()).contains("下载暂停"));
        // The first entry under filesDir/m3u8 is taken as this episode's folder, which assumes it
        // is the only download there.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "m3u8").listFiles()[0];
        assertTrue("paused before the merge", !new File(folder, "play.ts").exists());
        d.step("row:rv_list=0"); // resume
        // Up to 20 waits, ending once M3U8dbManager's done table has a row.
        for (int i = 0; i < 20 && M3U8dbManager.getInstance(RuntimeEnvironment.getApplication()).doneDao().getAll().isEmpty(); i++) d.step("wait");
        assertTrue("downloaded", new File(folder, "play.ts").length() > 0);
        for (String s : new String[] {"wait", "back", "tap:tv_watch", "tap:\"已下载\"", "wait:1"}) d.step(s); // the pager's turn ends on the app's clock
        assertTrue(texts(d.foreground().getWindow().getDecorView()).contains("山海之间 \t 高清"));
        // the 已下载 page's own views (both pages hold an rv_list and an edit bar; after other test classes the pager was seen to stay on 下载中)
        downloadedRow(d).performClick();
        d.step("wait");
        LocalPlayerActivity player = (LocalPlayerActivity) d.foreground();
        // The local player is handed the merged file's absolute path.
        assertEquals(new File(folder, "play.ts").getAbsolutePath(), ((LocalPlayerViewModel) player.getMViewModel()).getMURL().getValue());
        d.step("back");
        // A long press and then a press on the same row, followed by tvSelectCount in the page's
        // edit bar two parents up, and then tv_enter.
        downloadedRow(d).performLongClick();
        d.step("wait");
        downloadedRow(d).performClick();
        d.step("wait");
        ((View) downloadedRow(d).getParent().getParent()).findViewById(cn.talroro.R.id.tvSelectCount).performClick();
        for (String s : new String[] {"wait", "tap:tv_enter"}) d.step(s);
        assertTrue(!texts(d.foreground().getWindow().getDecorView()).contains("山海之间 \t 高清"));
        // Deleting the entry also removes its folder from storage.
        assertTrue("deleted", !folder.exists());
    }

    /**
     * Finds the DownloadedFragment among the activity's fragments and returns its first row. It
     * throws if that page is not attached, and fails if row 0 has no laid-out view holder.
     */
    private static View downloadedRow(AppDriver d) {
        for (Fragment f : ((FragmentActivity) d.foreground()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadedFragment) return ((RecyclerView) f.requireView().findViewById(cn.talroro.R.id.rv_list)).findViewHolderForAdapterPosition(0).itemView;
        }
        throw new IllegalStateException("no 已下载 page");
    }

    /**
     * Returns the text of every TextView under v, depth-first, whether shown or not.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
