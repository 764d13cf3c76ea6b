/*
 * Checks the library tab, the ranking tab and the ranking page against lists worked out from
 * StandInServer.VODS. films orders entries by year, newest first, then by id; ranked orders one
 * type by a chosen hit count. The texts helpers read a list by asking its adapter to create and
 * bind a holder for each position, so rows that are off screen are read too, and a RecyclerView
 * inside a row is read the same way. Each test starts a fresh AppDriver, taps past the first
 * dialog and moves between tabs with the ll_ ids.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import standin.server.StandInServer;
import standin.server.StandInServer.Vod;

/** The film library tab, the ranking tab and the ranking page show what the stand-in server filtered and ranked. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LibraryTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void theFilmLibraryShowsTheServersFilteredGridAndOpensADetail() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        // ll_3 opens the library tab.
        d.step("tap:ll_3");
        d.step("wait");
        List<String> movies = films(v -> v.typeId() == 1);
        assertEquals(movies.subList(0, 6), texts(d, "recyclerData", "tv_vod_name")); // a page of six
        // At most five swipes, stopping as soon as the adapter holds every film of the type.
        for (int i = 0; i < 5 && texts(d, "recyclerData", "tv_vod_name").size() < movies.size(); i++) d.step("swipe:recyclerData=up");
        assertEquals(movies, texts(d, "recyclerData", "tv_vod_name")); // at the end: the next page
        // Scrolls back up so that the filter words at the top can be tapped.
        for (int i = 0; i < 5 && d.find("recyclerData").canScrollVertically(-1); i++) d.step("swipe:recyclerData=down");
        d.step("tap:\"2022\"");
        d.step("wait");
        // The year filter keeps only type 1 entries from 2022, in the same order.
        assertEquals(films(v -> v.typeId() == 1 && v.year().equals("2022")), texts(d, "recyclerData", "tv_vod_name"));
        d.step("tap:\"剧情\""); // and 2022: no film
        d.step("wait");
        assertEquals(films(v -> v.typeId() == 1 && v.year().equals("2022") && v.cls().equals("剧情")),
                texts(d, "recyclerData", "tv_vod_name"));
        d.step("tap:\"电视剧\""); // another type clears the other filters
        d.step("wait");
        List<String> series = films(v -> v.typeId() == 2);
        assertEquals(series.subList(0, 6), texts(d, "recyclerData", "tv_vod_name"));
        // Adapter position 1 is expected to open the first series, series.get(0), which the next
        // checks look for.
        d.step("row:recyclerData=1");
        d.step("wait");
        d.step("permission:allow"); // the detail screen asks for storage
        assertEquals("cn.talroro.VideoDetailsActivity", d.foreground().getClass().getName());
        // The whole window of the detail screen is searched for the title, with no id filter.
        assertTrue(texts(d.foreground().getWindow().getDecorView(), null).contains(series.get(0)));
        d.step("back");
        d.step("tap:iv_search");
        assertEquals("cn.melnoto.main.page.search.SearchActivity", d.foreground().getClass().getName());
        d.step("back");
        d.step("tap:ll_1");
        d.step("tap:menu1"); // the home header's entry: the library screen with 电视剧 and 韩国 set
        d.step("wait");
        assertEquals("cn.melnoto.main.page.videos.VideoAllActivity", d.foreground().getClass().getName());
        List<String> korean = films(v -> v.typeId() == 2 && v.area().equals("韩国"));
        // All Korean series fit on one page, so the full list is compared.
        assertEquals(korean, texts(d, "recyclerData", "tv_vod_name"));
        // Position 2 is expected to open korean.get(1).
        d.step("row:recyclerData=2");
        d.step("wait");
        assertEquals("cn.talroro.VideoDetailsActivity", d.foreground().getClass().getName());
        assertTrue(texts(d.foreground().getWindow().getDecorView(), null).contains(korean.get(1)));
    }

    @Test
    public void theRankingTabAndPageListTheServersRankingByPeriod() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        d.step("tap:ll_4");
        d.step("wait");
        // The ranking tab opens on type 1's weekly ranking.
        assertEquals(ranked(1, Vod::week), texts(d, "listview", "tv_vod_name"));
        // ll_top3 switches the ranking to all-time hits.
        d.step("tap:ll_top3");
        d.step("wait");
        assertEquals(ranked(1, Vod::all), texts(d, "listview", "tv_vod_name"));
        d.step("row:listview=0");
        d.step("wait");
        d.step("permission:allow"); // the detail screen asks for storage
        assertEquals("cn.talroro.VideoDetailsActivity", d.foreground().getClass().getName());
        d.step("back");
        d.step("tap:ll_1");
        // menu4 in the home header opens the ranking page, which also starts on the weekly
        // ranking.
        d.step("tap:menu4");
        d.step("wait");
        assertEquals("cn.melnoto.main.page.ranking.RankingActivity", d.foreground().getClass().getName());
        assertEquals(ranked(1, Vod::week), texts(d, "listview", "tv_vod_name"));
    }

    /** The film library's order: newest year first. */
    private static List<String> films(Predicate<Vod> filter) {
        // Years are compared as strings, which orders them correctly only while they have the same
        // number of digits; id breaks ties, so two 2022 entries appear in id order after any 2023
        // entry.
        return StandInServer.VODS.stream().filter(filter).sorted(Comparator.comparing(Vod::year).reversed()
                .thenComparing(Vod::id)).map(Vod::name).toList();
    }

    private static List<String> ranked(int typeId, ToIntFunction<Vod> hits) {
        // Highest count first; entries with equal counts keep their VODS order, since the stream
        // sort is stable.
        return StandInServer.VODS.stream().filter(v -> v.typeId() == typeId)
                .sorted(Comparator.comparingInt(hits).reversed()).map(Vod::name).toList();
    }

    /** The texts with this id name that a list's own adapter shows in each of its rows, lists in rows too (under the view itself if no list). */
    static List<String> texts(AppDriver d, String listId, String idName) {
        // A RecyclerView is read through its adapter, and any other view is walked as it stands.
        View v = d.find(listId);
        List<String> out = new ArrayList<>();
        if (v instanceof RecyclerView) rows((RecyclerView) v, idName, out);
        else collect(v, idName, out, false);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static void rows(RecyclerView list, String idName, List<String> out) {
        // The raw cast lets holders of any adapter be created and bound here.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.LOADING_VIEW) continue; // on screen only once
            // Each position gets a new holder bound to it, which reads rows the list has not laid
            // out; the holder is never attached to the list.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(row, i);
            // rows is true, so a RecyclerView inside a row is read through its own adapter rather
            // than through its laid-out children.
            collect(row.itemView, idName, out, true);
        }
    }

    /** The texts of the text views under root with this id name (all text views when null). */
    static List<String> texts(View root, String idName) {
        List<String> out = new ArrayList<>();
        collect(root, idName, out, false);
        return out;
    }

    private static void collect(View v, String idName, List<String> out, boolean rows) {
        if (rows && v instanceof RecyclerView) {
            rows((RecyclerView) v, idName, out);
            return;
        }
        // A view whose id is not positive never matches; ids are turned into entry names such as
        // tv_vod_name through the view's resources. Unlike HomeTest's helper, visibility is not
        // checked here.
        if (v instanceof TextView && (idName == null || v.getId() > 0 && idName.equals(v.getResources().getResourceEntryName(v.getId())))) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), idName, out, rows);
    }
}
