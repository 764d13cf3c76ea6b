package cn.melnoto.main;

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
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** The main tabs' first screens show the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TabsTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void theHomeTabShowsTheCatalogueTypesAndTheFeaturedRows() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        List<String> texts = new ArrayList<>();
        collect(d.foreground().getWindow().getDecorView(), texts);
        List<String> tabs = new ArrayList<>(List.of("精选"));
        StandInServer.TYPES.forEach(t -> tabs.add(t.name()));
        assertTrue(texts + " holds the tabs " + tabs, texts.containsAll(tabs));
        List<String> names = StandInServer.VODS.stream().map(StandInServer.Vod::name).toList();
        assertTrue(texts + " holds the featured rows' videos " + names, texts.containsAll(names));
        assertTrue(ShadowToast.getLatestToast() == null || !"未知错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
