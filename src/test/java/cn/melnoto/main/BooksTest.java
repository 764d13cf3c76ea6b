/*
 * Drives the app through AppDriver steps against StandInServer in two runs. A novel goes from its
 * home list through search results, catalogue, reader, chapter drawer and settings to the shelf. A
 * comic goes from its category through its page reader, brightness controls and shelf deletion to
 * the hot search list. Each test starts its own AppDriver and reads the screen back through the
 * helpers below, which walk the foreground window's view tree. StandInServer.REQUESTS shows which
 * pages were fetched, and AppConfig's singleton holds the reader's stored settings.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.melnoto.main.page.main.found.BookViewModel;
import cn.melnoto.main.page.main.found.book.novel.ReadNovelActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welvovel.base.AppConfig;
import com.welvovel.base.bean.ReadStyle;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/** Novels and comics from the home tab's pages: homes, category list, site search, detail, readers and the shelf. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class BooksTest {
    /**
     * Runs once before the class's tests, so every AppDriver started below finds the server
     * already running.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void aNovelIsFoundReadWithTheReadersSettingsAndReopenedFromTheShelfAtItsChapter() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        d.step("tap:\"小说\"");
        d.step("wait");
        // texts also collects the text of hidden views, so this checks that the home's content
        // exists in the tree, not that it is on screen.
        assertTrue(texts(d).containsAll(List.of("热门推荐", "青锋记", "云中剑客", "城南书店")));
        d.step("row:recycler_zzz=0");
        d.step("wait");
        d.step("row:rv_result=0");
        d.step("wait");
        // rows reads only the catalogue rows currently attached as children, in their child order.
        assertEquals(List.of("第1章 下山", "第2章 初遇", "第3章 夜雨"), rows(d, "recycle"));
        d.step("row:recycle=1");
        d.step("wait");
        // the catalogue's relative link became the chapter's own page
        assertTrue(StandInServer.REQUESTS.contains("GET novel.example/book/1/2.html"));
        assertTrue(texts(d).contains("\n    青锋记第2章「初遇」。\n    少年持剑下山，一路行侠仗义。\n    （第2章完，共3章）"));
        d.step("row:rv_content=0");
        d.step("tap:ll_chapter_list");
        d.dump("drawer"); // the drawer slides in as the window is drawn
        d.step("tap:tv_chapter_sort");
        // reversed: chapter 2 is still row 1, in red; the others in the day style's word colour
        RecyclerView drawer = (RecyclerView) d.find("lv_chapter_list");
        assertEquals(0xFFE53935, title(drawer, 1).getCurrentTextColor());
        assertEquals(0xFF333333, title(drawer, 0).getCurrentTextColor());
        d.step("row:lv_chapter_list=0");
        d.step("wait");
        assertTrue(texts(d).contains("【第3章 夜雨】"));
        d.step("row:rv_content=0");
        d.step("tap:ll_setting");
        d.step("tap:tv_increase_text_size");
        d.step("tap:iv_common_style");
        d.step("tap:ll_night_and_day");
        // These read the singleton the reader's settings are stored in, not the views, so they
        // hold only if the taps above changed the stored settings.
        assertEquals(21f, AppConfig.INSTANCE.getBookSettingBean().getReadWordSize(), 0f);
        assertEquals(ReadStyle.common, AppConfig.INSTANCE.getBookSettingBean().getReadStyle());
        assertTrue(AppConfig.INSTANCE.getBookSettingBean().getDayStyle());
        assertEquals("日间", ((TextView) d.find("tv_night_and_day")).getText().toString());
        Activity reader = d.foreground();
        SeekBar bright = (SeekBar) d.find("sb_brightness_progress");
        // The listener is called directly with fromUser true, as a drag would call it. The
        // expected window brightness is the progress over 255: 102 / 255 = 0.4.
        shadowOf(bright).getOnSeekBarChangeListener().onProgressChanged(bright, 102, true);
        assertEquals(0.4f, reader.getWindow().getAttributes().screenBrightness, 0.001f);
        d.step("tap:tv_auto_scroll");
        assertEquals(Boolean.TRUE, ((BookViewModel) ((ReadNovelActivity) reader).getMViewModel()).getNotifyUi().getValue());
        d.step("row:rv_content=0");
        for (int i = 0; i < 4; i++) d.step("back"); // reader, detail, search results, search
        d.step("tap:tv_head_action");
        d.step("wait");
        assertEquals("cn.melnoto.main.page.main.found.book.MyBookListActivity", d.foreground().getClass().getName());
        assertTrue(texts(d).containsAll(List.of("青锋记", "墨香书阁")));
        d.step("row:recycler=0");
        d.step("wait");
        d.step("tap:btn_read_book");
        d.step("wait");
        // Reopening from the shelf lands on chapter 3, the last chapter opened (from the drawer),
        // not chapter 2, which was read before it.
        assertTrue(texts(d).contains("【第3章 夜雨】"));
    }

    @Test
    public void aComicFromItsCategoryIsReadPageByPageAndLeavesTheShelf() {
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        d.step("tap:\"漫画\"");
        d.step("wait");
        d.step("row:recycler=2");
        d.step("tap:ll_more2");
        d.step("wait");
        assertTrue(texts(d).containsAll(List.of("热血", "燃到最后一页", "火焰少年")));
        d.step("row:recycler=0");
        d.step("wait");
        d.step("row:rv_result=0");
        d.step("wait");
        assertEquals(List.of("第1章 报名", "第2章 初赛", "第3章 决赛"), rows(d, "recycle"));
        d.step("row:recycle=0");
        d.step("wait");
        assertTrue(StandInServer.REQUESTS.contains("GET comic.example/comic/4/1.html"));
        // The first chapter has two pages, matching the 1/2 in the title line checked next.
        assertEquals(2, ((RecyclerView) d.find("rv_content")).getAdapter().getItemCount());
        assertEquals("第1章 报名   1/2", ((TextView) d.find("title2")).getText().toString());
        assertEquals(60f / 80, ((SimpleDraweeView) d.find("reader_image_view")).getAspectRatio(), 0.001f); // the page's image is shown at its own shape
        d.step("row:rv_content=0");
        d.step("tap:tv_next_chapter");
        d.step("wait");
        // Moving on appends the next chapter's three pages after the first chapter's two, so the
        // list grows to five instead of being replaced.
        assertEquals(2 + 3, ((RecyclerView) d.find("rv_content")).getAdapter().getItemCount());
        for (String s : "tap:ll_chapter_list;row:recycle_chapter=0;wait;row:rv_content=0".split(";")) d.step(s);
        assertEquals("a chapter picked from the list replaces the pages", 2, ((RecyclerView) d.find("rv_content")).getAdapter().getItemCount());
        d.step("tap:ll_setting");
        SeekBar bright = (SeekBar) d.find("sb_brightness_progress");
        // Same progress-over-255 rule as the novel reader: 51 / 255 = 0.2.
        shadowOf(bright).getOnSeekBarChangeListener().onProgressChanged(bright, 51, true);
        assertEquals(0.2f, d.foreground().getWindow().getAttributes().screenBrightness, 0.001f);
        assertTrue(!d.find("tv_system_brightness").isSelected());
        d.step("tap:tv_system_brightness");
        assertTrue("back to the system's brightness", d.find("tv_system_brightness").isSelected());
        for (int i = 0; i < 5; i++) d.step("back"); // reader, detail, search results, search, category
        d.step("tap:tv_head_action");
        d.step("wait");
        assertTrue(texts(d).containsAll(List.of("火焰少年", "漫游绘馆")));
        d.step("tap:tv_head_action");
        d.step("row:recycler=0");
        d.step("tap:del");
        d.step("wait");
        // After the delete the shelf's adapter is empty, and that empty state is what the two taps
        // below run into.
        assertEquals(0, ((RecyclerView) d.find("recycler")).getAdapter().getItemCount());
        d.step("tap:tv_head_action");
        d.step("tap:tv_head_action");
        assertEquals("暂无数据编辑", ShadowToast.getTextOfLatestToast());
        // the comic search's hot list: the server's comics, the most searched first
        d.step("back");
        d.step("tap:ll_search");
        d.step("wait");
        assertEquals(List.of("火焰少年", "猫咪日常"), hot(d));
        d.step("type:et_content=猫咪");
        d.step("tap:tv_cancel");
        d.step("wait");
        d.step("tap:tv_cancel");
        d.step("wait");
        d.step("back");
        d.step("back");
        d.step("tap:ll_search");
        d.step("wait");
        // The same hot list, reopened after the typed text, shows the two comics in reverse order.
        assertEquals(List.of("猫咪日常", "火焰少年"), hot(d));
    }

    /**
     * Collects the texts of the tv_content views inside rv_hot, using LibraryTest's helper.
     */
    private static List<String> hot(AppDriver d) {
        return LibraryTest.texts(d, "rv_hot", "tv_content");
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and this then
     * fails.
     */
    private static TextView title(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_chapter_title);
    }

    /**
     * Each child is cast to TextView, so this works only for lists whose row views are themselves
     * TextViews. Rows not attached, such as rows scrolled away or not yet laid out, are left out.
     */
    private static List<String> rows(AppDriver d, String id) {
        RecyclerView list = (RecyclerView) d.find(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i)).getText().toString());
        return out;
    }

    /**
     * Returns the depth-first text of every TextView under the foreground window's decor view, in
     * view-tree order, whether shown or not.
     */
    private static List<String> texts(AppDriver d) {
        List<String> out = new ArrayList<>();
        collect(d.foreground().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
