/*
 * Checks the drama tab selected by ll_2: MainActivity shows FoundFragment. The visible texts show
 * the episode line moving from 1 to 2, then to 3, with the unlocked count rising from 2 to 3.
 * Tapping ll_1 brings the selected index back to 0.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.melnoto.main.page.main.drama.FoundFragment;
import cn.melnoto.main.page.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** The drama tab (the bar's ll_2): the SDK's feed and theatre widgets, and an episode past the free ones unlocked as the app confirms. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DramaTest {
    @Test
    public void theDramaTabHostsTheFeedAndTheatreAndTheAppUnlocksTheNextEpisode() {
        AppDriver d = AppDriver.start();
        for (String s : new String[] {"tap:sure", "wait", "tap:ll_2"}) d.step(s);
        assertTrue(((MainActivity) d.foreground()).getShowFragment() instanceof FoundFragment);
        List<String> shown = texts(d.foreground().getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("推荐", "剧场", "第1集 / 共6集，已解锁2集")));
        d.step("tap:\"下一集\"");
        // Still within the unlocked episodes, so the unlocked count stays at 2.
        assertTrue(texts(d.foreground().getWindow().getDecorView()).contains("第2集 / 共6集，已解锁2集"));
        d.step("tap:\"下一集\""); // past the two free episodes: DefaultDramaUnlockListener confirms one more
        assertTrue(texts(d.foreground().getWindow().getDecorView()).contains("第3集 / 共6集，已解锁3集"));
        d.step("tap:ll_1");
        assertEquals(0, ((MainActivity) d.foreground()).getSelIndex());
    }

    /**
     * Unlike the helpers in the other tests, this keeps only views that are shown, so text in
     * hidden widgets does not match.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
