/*
 * Drives the home tab through AppDriver against StandInServer and checks what the screens show
 * against the server's TYPES, VODS and LiveApi.CHANNELS lists and its REQUESTS log. Every test
 * begins with home(), then sends step commands such as tap, swipe, wait, back and row. The helpers
 * walk view trees depth first: texts and names collect visible, non-empty text views, and started
 * finds a VideoView that has left its idle state. REQUESTS is shared by all tests, so the tests
 * compare request counts taken before and after an action rather than absolute totals.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.welvovel.base.bean.LiveItemBean;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import standin.server.LiveApi;
import standin.server.StandInServer;
import xyz.doikki.videoplayer.player.VideoView;

/** The home tab: its category tabs and header entries, the featured page, a category page and the live channels. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HomeTest {
    @BeforeClass
    public static void server() {
        // The server is static and started once for the class; each test then builds its own
        // AppDriver against it.
        StandInServer.start();
    }

    /**
     * Every test needs the main screen: "tap:sure" accepts the dialog shown at start, and "wait"
     * lets the home page's requests settle before any view is looked up.
     */
    private static AppDriver home() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        return d;
    }

    @Test
    public void theTabsFollowTheServersTypesAndTheHeaderOpensItsScreens() {
        AppDriver d = home();
        // The expected order is the fixed "精选" tab first, then one tab per server type in TYPES
        // order; with two types A and B this gives [精选, A, B].
        List<String> tabs = new ArrayList<>(List.of("精选"));
        StandInServer.TYPES.forEach(t -> tabs.add(t.name()));
        List<String> shown = texts(d.find("tab_layout"));
        // Only the leading tabs are compared, because more tabs may follow them; the last tab
        // shown must be "直播".
        assertEquals(tabs, shown.subList(0, tabs.size()));
        assertEquals("直播", shown.get(shown.size() - 1));
        // A left swipe on the pager moves one page, so the selected tab goes from 0 to 1, which
        // shows that pager and tabs stay linked.
        d.step("swipe:view_page=left");
        assertEquals(1, ((TabLayout) d.find("tab_layout")).getSelectedTabPosition());
        // the filter words are the page's, stored once it has loaded
        d.step("tap:\"精选\"");
        // Going back to 精选 and then to the first type's tab makes that page load, so tv_type1
        // holds its filter word.
        d.step("tap:\"" + tabs.get(1) + "\"");
        // The expected word is the cls of the first entry in VODS whose typeId is the first type's
        // id; orElseThrow fails the test if the server has no such entry.
        String cls = StandInServer.VODS.stream().filter(v -> v.typeId() == StandInServer.TYPES.get(0).id()).findFirst().orElseThrow().cls();
        assertEquals(cls, ((TextView) d.find("tv_type1")).getText().toString());
        d.step("tap:tv_type1");
        Intent library = d.foreground().getIntent();
        assertEquals("cn.melnoto.main.page.videos.VideoAllActivity", d.foreground().getClass().getName());
        // The extras are matched through their string form, so cls only has to appear somewhere in
        // the Bundle's text.
        assertTrue(library.getExtras() + " filters " + cls, String.valueOf(library.getExtras()).contains(cls));
        d.step("back");
        d.step("tap:ll_search");
        assertEquals("cn.melnoto.main.page.search.SearchActivity", d.foreground().getClass().getName());
        d.step("back");
        // storage granted before (the start asks for it on the first tap: permission:allow)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions granted beforehand, the tap opens the download screen directly
        // instead of stopping at a permission prompt.
        d.step("tap:iv_download");
        assertEquals("cn.talroro.download.AllDownloadActivity", d.foreground().getClass().getName());
        d.step("back");
        d.step("tap:iv_record");
        assertEquals("cn.melnoto.main.page.record.RecordActivity", d.foreground().getClass().getName());
    }

    @Test
    public void theFeaturedPageTurnsItsBannerSwapsRowsAndPagesTheGuesses() {
        AppDriver d = home();
        // Server entries sorted by score, highest first; the banner and the guess list are checked
        // against this order.
        List<StandInServer.Vod> byScore = StandInServer.VODS.stream().sorted(Comparator.comparing(StandInServer.Vod::score).reversed()).toList();
        String title = ((TextView) d.find("banner_title")).getText().toString();
        // The banner's first title must be one of the three highest-scored entries.
        assertTrue(title + " is a top video", byScore.subList(0, 3).stream().anyMatch(v -> v.name().equals(title)));
        // Five seconds on the app's clock let the banner turn at least once, so its title must
        // change.
        d.step("wait:5");
        assertNotEquals(title, ((TextView) d.find("banner_title")).getText().toString());
        // 换一换 shows the type's next six, and after the last page its first six again
        List<String> first = names(d.find("recycler_zzz"));
        d.step("tap:rl_huanyihuan");
        List<String> next = names(d.find("recycler_zzz"));
        // The second batch must be non-empty and share no name with the first batch.
        assertTrue(next + " follows " + first, !next.isEmpty() && next.stream().noneMatch(first::contains));
        d.step("tap:rl_huanyihuan");
        assertEquals(first, names(d.find("recycler_zzz")));
        RecyclerView guesses = (RecyclerView) d.find("recyclerData");
        // The guess adapter holds one extra item on top of its rows, so a first page of six rows
        // gives a count of 7.
        assertEquals(1 + 6, guesses.getAdapter().getItemCount());
        // Swipes load further pages until every server entry is listed plus the extra item; the
        // cap of thirty stops a stalled load from looping forever.
        for (int i = 0; i < 30 && guesses.getAdapter().getItemCount() < 1 + byScore.size(); i++) d.step("swipe:recyclerData=up");
        assertEquals(1 + byScore.size(), guesses.getAdapter().getItemCount());
        // The list is scrolled back to the top first, because a down-swipe triggers the refresh
        // only from the top.
        for (int i = 0; i < 30 && guesses.canScrollVertically(-1); i++) d.step("swipe:recyclerData=down");
        // The category requests are counted now so that the refresh can be checked as exactly one
        // more request.
        long asked = StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/vod/category")).count();
        d.step("swipe:recyclerData=down"); // at the top: pulls the page to refresh, which asks again and starts the guesses anew
        assertEquals(asked + 1, StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/vod/category")).count());
        assertEquals(1 + 6, guesses.getAdapter().getItemCount());
        // tv_gengduo moves the pager to the first category tab, index 1.
        d.step("tap:tv_gengduo");
        assertEquals(1, ((TabLayout) d.find("tab_layout")).getSelectedTabPosition());
    }

    @Test
    public void aCategoryPageShowsItsSectionsAndPlaysAPreview() {
        AppDriver d = home();
        d.step("tap:\"" + StandInServer.TYPES.get(0).name() + "\"");
        d.step("wait");
        // a person scrolls on until a preview row stands whole on the screen, where it starts
        for (int i = 0; i < 10 && started(d) == null; i++) d.step("swipe:recycler=up");
        // The lookup is repeated after the loop; null here means ten swipes never started a
        // preview.
        VideoView preview = started(d);
        assertTrue("a preview starts", preview != null);
        // The URL is read by reflection from the player's private mUrl field.
        String url = ReflectionHelpers.getField(preview, "mUrl");
        // The URL must point at the server's play endpoint under apiBase and end with the preview
        // flag.
        assertTrue(url + " is a preview of the server", url.startsWith(StandInServer.apiBase() + "media/play.m3u8?id=") && url.endsWith("&preview=1"));
    }

    /**
     * Walks the whole tree under "recycler" and returns the first VideoView whose play state is
     * not STATE_IDLE, or null when none has started.
     */
    private static VideoView started(AppDriver d) {
        List<View> found = new ArrayList<>();
        views(d.find("recycler"), found);
        return (VideoView) found.stream().filter(v -> v instanceof VideoView && ((VideoView) v).getCurrentPlayState() != VideoView.STATE_IDLE).findFirst().orElse(null);
    }

    /**
     * Adds v before its descendants, so in out every parent comes before its children.
     */
    private static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void theLiveChannelsPageListsAGroupAndOpensAChannel() {
        AppDriver d = home();
        // The live tab opens on group 1, whose channel names must appear in the server's order.
        d.step("tap:\"直播\"");
        d.step("wait");
        assertEquals(channels(1), names(d.find("recycler")));
        // performClick is used instead of step so that the two taps happen back to back, with no
        // settling in between.
        d.find("ll_top2").performClick();
        d.find("ll_top3").performClick(); // before the second group's list arrives
        d.step("wait");
        // The last tab tapped wins: the list shows group 3 although group 2's request was made
        // first.
        assertEquals(channels(3), names(d.find("recycler")));
        long asked = StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/vod/live")).count();
        d.step("tap:ll_top2");
        d.step("wait");
        assertEquals(channels(2), names(d.find("recycler")));
        // Going back to group 2 must send no new /vod/live request, so the count taken before the
        // tap must still hold.
        assertEquals("the second group's list was kept for its tab", asked, StandInServer.REQUESTS.stream().filter(r -> r.endsWith("/vod/live")).count());
        d.step("row:recycler=1");
        assertEquals("cn.talroro.live.LivePlayerActivity", d.foreground().getClass().getName());
        LiveItemBean bean = d.foreground().getIntent().getParcelableExtra("bean");
        // Row 1 is expected to be the second channel of group 2 in server order.
        LiveApi.Channel channel = LiveApi.CHANNELS.stream().filter(c -> c.group() == 2).toList().get(1);
        assertEquals(channel.name(), bean.getTitle());
        // The channel carries two lines, which reach the player screen as the bean's url list.
        assertEquals(2, bean.getUrl().size());
    }

    @Test
    public void aLiveChannelSwitchesToItsNextLineAndAOneLineChannelHasNone() {
        AppDriver d = home();
        // Opens group 3's second channel, taps the player to show its controls, taps source to
        // switch lines, and taps the player again.
        for (String s : new String[] {"tap:\"直播\"", "wait", "tap:ll_top3", "wait", "row:recycler=1", "tap:av_videoview", "tap:source", "tap:av_videoview"}) d.step(s);
        List<String> lines = d.foreground().getIntent().<LiveItemBean>getParcelableExtra("bean").getUrl();
        VideoView player = (VideoView) d.find("av_videoview");
        // After the switch the player holds the second line, whose URL ends with its line number,
        // and it is playing.
        assertEquals(lines.get(1), ReflectionHelpers.getField(player, "mUrl"));
        assertTrue(lines.get(1), lines.get(1).endsWith("&line=2") && player.isPlaying());
        assertEquals("线路2", ((TextView) d.find("source")).getText().toString());
        // Returns to the list and opens group 3's first channel, which has a single line.
        for (String s : new String[] {"back", "row:recycler=0", "tap:av_videoview", "tap:source"}) d.step(s);
        // With only one line the switch shows a toast, and the player keeps the first URL.
        assertEquals("无可切换线路", ShadowToast.getTextOfLatestToast());
        lines = d.foreground().getIntent().<LiveItemBean>getParcelableExtra("bean").getUrl();
        assertEquals(List.of(lines.get(0)), lines);
        assertEquals(lines.get(0), ReflectionHelpers.getField(d.find("av_videoview"), "mUrl"));
    }

    private static List<String> channels(int group) {
        // Names of one group's channels in LiveApi.CHANNELS order, the order in which the page is
        // expected to list them.
        return LiveApi.CHANNELS.stream().filter(c -> c.group() == group).map(LiveApi.Channel::name).toList();
    }

    /** The texts of a view's tree that a person sees, in order (a list's shown rows). */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A null id list lets collect take every visible text view.
        collect(v, out, null);
        return out;
    }

    /** The titles of a list's shown rows. */
    private static List<String> names(View list) {
        List<String> out = new ArrayList<>();
        // Only the name and title ids are kept, so other texts inside a row are skipped.
        collect(list, out, List.of(R.id.tv_vod_name, R.id.tv_title));
        return out;
    }

    private static void collect(View v, List<String> out, List<Integer> names) {
        // An invisible or gone view cuts off its whole subtree, so hidden rows and tabs are never
        // counted.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and a null names list accepts any id.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && (names == null || names.contains(v.getId()))) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, names);
    }
}
