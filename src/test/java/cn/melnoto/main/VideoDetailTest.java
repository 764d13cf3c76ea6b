package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import standin.server.StandInServer;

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

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
