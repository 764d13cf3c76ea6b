/*
 * One test walks the search flow in a fixed order, because each check relies on what the earlier
 * steps left behind. It checks the hot list against the server's videos ranked by score, the type
 * tabs, a suggestion reached by typing one letter, and a search by actor that leads to the detail
 * screen. It then checks the history both searches built, that an empty word sends no request, and
 * that clearing the history empties it.
 */
package cn.melnoto.main;

import static cn.melnoto.main.LibraryTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Comparator;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import standin.server.StandInServer;
import standin.server.StandInServer.Vod;

/** Search from the home tab: the server's hot lists, suggestions and results, the local history, an empty word. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SearchTest {
    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test starts the app, so every test talks to the same
        // running server.
        StandInServer.start();
    }

    @Test
    public void searchingByNameAndActorShowsTheServersResultsAndKeepsTheHistory() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        d.step("tap:ll_search");
        d.step("wait");
        assertEquals("cn.melnoto.main.page.search.SearchActivity", d.foreground().getClass().getName());
        // The expected hot list is the server's videos by score, highest first, cut to six.
        // Math.min keeps subList in range: with four videos it is subList(0, 4).
        List<String> byScore = StandInServer.VODS.stream().sorted(Comparator.comparing(Vod::score).reversed()).map(Vod::name).toList();
        assertEquals(byScore.subList(0, Math.min(6, byScore.size())), texts(d, "rv_hot", "tv_content"));
        List<String> tabs = texts(d, "tab_layout", null);
        // containsAll only asks that every type appears. The tab strip may hold more labels, and
        // their order is not checked.
        assertTrue(tabs + " holds the types", tabs.containsAll(StandInServer.TYPES.stream().map(StandInServer.Type::name).toList()));

        Vod byName = StandInServer.VODS.get(4), byActor = StandInServer.VODS.get(0);
        d.step("type:et_content=" + byName.name().substring(0, 1));
        d.step("wait");
        assertTrue(texts(d, "rcy_search", "textView").contains(byName.name()));
        // The row index is looked up by name, because other suggestions may share the first letter
        // and come before it.
        d.step("row:rcy_search=" + texts(d, "rcy_search", "textView").indexOf(byName.name()));
        d.step("wait");
        assertEquals(List.of(byName.name()), texts(d, "rv_result", "tv_title"));
        d.step("back");
        // Only the first of the comma-separated actors is typed.
        String actor = byActor.actor().split(",")[0];
        d.step("type:et_content=" + actor);
        d.step("tap:tv_cancel");
        d.step("wait");
        assertEquals(List.of(byActor.name()), texts(d, "rv_result", "tv_title"));
        d.step("row:rv_result=0");
        d.step("wait");
        d.step("permission:allow"); // the detail screen asks for storage
        assertEquals("cn.talroro.VideoDetailsActivity", d.foreground().getClass().getName());
        d.step("back");
        d.step("back");
        // The newest search comes first, so the actor comes before the name searched earlier.
        assertEquals(List.of(actor, byName.name()), texts(d, "rv_history", null));

        // The number of search requests is counted before the empty submit, so the next assertion
        // can prove no request went out.
        int searches = (int) StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/vod/search")).count();
        d.step("tap:tv_cancel"); // an empty word: no search
        d.step("wait");
        assertEquals(searches, StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/vod/search")).count());
        assertEquals(List.of(actor, byName.name()), texts(d, "rv_history", null));
        d.step("tap:iv_seek_clear_history");
        assertEquals(List.of(), texts(d, "rv_history", null));
    }
}
