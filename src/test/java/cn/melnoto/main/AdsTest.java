/*
 * Robolectric tests that drive the app through AppDriver steps against StandInServer, whose config
 * decides which ad slots are on, and then check the screens, requests and config values that
 * result. The server starts once for the class, and its config is reset after each test, so each
 * test sets only the keys it needs. Ads are found by walking the view tree for views with a given
 * id name whose subtree holds a TextView reading exactly AD. Reward videos are ended by tapping
 * "跳过" or "关闭", and the tests expect only "关闭" to let the gated action through.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import cn.melnoto.main.page.main.home.HomeChild22Fragment;
import cn.talroro.PlayerViewModel;
import cn.talroro.VideoDetailsActivity;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.welvovel.base.AppConfig;
import com.zaltelio.core.api.UMNAdManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import standin.server.DetailApi;
import standin.server.StandInServer;
import standin.server.Users;
import xyz.doikki.videoplayer.player.VideoView;

/** The ad jobs outside Main's own popups: the cat SDK's start, the return-from-background splash, the feed and banner ads, the reward gates, the pre-roll. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AdsTest {
    /**
     * The server is started once for the class. Tests that count requests take the list size
     * first, because the list also holds requests from earlier tests.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Clears the config each test set, so slot settings do not leak into the next test.
     */
    @After
    public void quietConfig() {
        StandInServer.resetConfig();
    }

    /**
     * A relaunch inside the again_in window of 60 creates no activity. Once the stored last show
     * time is set back 61 s, a relaunch creates SplashActivity with toAd 1, and afterwards
     * LoginActivity is in front again.
     */
    @Test
    public void theConfigKeyStartsTheCatSdkAndAReturnAfterAgainInShowsTheSplashAdThenTheScreenLeft() {
        StandInServer.setConfig("again_in", 60);
        List<String> created = new ArrayList<>();
        // Registered before the app starts, so the list sees every activity the relaunches create.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created(created));
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        assertNotNull("SadManager.initAd started the ubix SDK", UMNAdManager.getInstance().mConfig);
        d.step("tap:ll_5");
        d.step("tap:ll_user");
        assertEquals("cn.melnoto.main.page.login.LoginActivity", d.foreground().getClass().getName());
        // Cleared so that only the relaunches below count.
        created.clear();
        d.step("relaunch:1");
        assertTrue("back within again_in: no splash " + created, created.isEmpty());
        // 61 000 ms before now is one second past the 60 s window, so the next relaunch counts as
        // a return after it.
        SPUtils.getInstance().put("SP_ADVERTISEMENT_LAST_SHOW_TIME", System.currentTimeMillis() - 61_000);
        d.step("relaunch:1");
        assertEquals(List.of("SplashActivity toAd=1"), created);
        assertEquals("cn.melnoto.main.page.login.LoginActivity", d.foreground().getClass().getName());
    }

    /**
     * Only the splash slot 1 and the feed slot 23 are configured. The home list must show ad rows,
     * and every other place checked below must show none.
     */
    @Test
    public void theHomeListFillsItsAdRowsFromTheFeedSlotAlone() {
        StandInServer.setConfig("ad_list", List.of(StandInServer.ad(1, "standin-splash"), StandInServer.ad(23, "standin-feed")));
        StandInServer.setConfig("list_page", 9);
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        List<View> rows = new ArrayList<>();
        collect(d.foreground().getWindow().getDecorView(), "express_home_container", rows);
        assertFalse("the home list shows ad rows", rows.isEmpty());
        // Every home ad row, not just one, must hold the AD text.
        for (View row : rows) assertTrue(holds((ViewGroup) row, "AD"));
        // the other slots are off: no banner slide ad, no category list ads, none under the search results or the downloads
        assertFalse(adIn(d, "express_ad_container"));
        d.step("tap:\"电影\"");
        d.step("wait");
        assertFalse(category(d).getItemList().stream().anyMatch(i -> i instanceof TTFeedAd));
        // One string of steps, split on ';': open search, type a query, tap tv_cancel, then wait
        // for results.
        for (String s : "tap:ll_search;wait;type:et_content=星;tap:tv_cancel;wait".split(";")) d.step(s);
        assertFalse(adIn(d, "search_result_container"));
        downloads(d);
        assertFalse(adIn(d, "banner_container"));
        // libraryAd goes back to Main from the downloads, so it runs last.
        assertFalse("no ad row in the film library's page of nine", libraryAd(d));
    }

    /**
     * Same walk as the test above, with slots 5, 19, 25 and 15 added to the splash slot, so each
     * place that test found empty must now hold an ad.
     */
    @Test
    public void theBannerSlideTheCategoryListTheSearchResultsTheDownloadsAndTheFilmLibraryShowTheirSlotsAds() {
        StandInServer.setConfig("ad_list", List.of(StandInServer.ad(1, "standin-splash"), StandInServer.ad(5, "standin-banner"),
                StandInServer.ad(19, "standin-films"), StandInServer.ad(25, "standin-search"), StandInServer.ad(15, "standin-downloads")));
        StandInServer.setConfig("list_page", 9); // the film library puts its ad row only into a page of nine or more
        AppDriver d = AppDriver.start();
        d.step("tap:sure");
        d.step("wait");
        assertTrue("the featured banner's second slide", bannerAd(d));
        d.step("tap:\"电影\"");
        d.step("wait");
        assertTrue("the films page's banner", bannerAd(d));
        assertTrue("ads before the films page's sections", category(d).getItemList().stream().anyMatch(i -> i instanceof TTFeedAd));
        for (String s : "tap:ll_search;wait;type:et_content=星;tap:tv_cancel;wait".split(";")) d.step(s);
        assertTrue(adIn(d, "search_result_container"));
        downloads(d);
        assertTrue(adIn(d, "banner_container"));
        assertTrue("the film library's ad row", libraryAd(d));
    }

    /** Whether the banner on screen shows its ad: the ad slide and its two neighbours are laid out, so a swipe or two
     *  past the slides its own loop has turned to brings it back. */
    private static boolean bannerAd(AppDriver d) {
        // At most three looks, with a left swipe after each miss; after the third miss this
        // returns false.
        for (int i = 0; i < 3; i++) {
            if (adIn(d.find("banner"), "express_ad_container")) return true;
            d.step("swipe:banner=left");
        }
        return false;
    }

    /** From the downloads back to Main, the film library tab scrolled to its third row. */
    private static boolean libraryAd(AppDriver d) {
        for (String s : "back;tap:ll_3;wait;swipe:recyclerData=up".split(";")) d.step(s);
        return adIn(d, "ad_all_fagment");
    }

    /** From the search results back to Main and into the downloads (storage granted). */
    private static void downloads(AppDriver d) {
        d.step("back");
        d.step("back");
        // Granted through Robolectric's shadow before the tap, so no permission prompt stands
        // between the tap and AllDownloadActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.step("tap:iv_download");
        d.step("wait");
        assertEquals("cn.talroro.download.AllDownloadActivity", d.foreground().getClass().getName());
    }

    /** The shown home page of a category (HomeChild22Fragment). */
    private static HomeChild22Fragment category(AppDriver d) {
        // Looks one level down, in each top fragment's child fragments, and takes only a resumed
        // HomeChild22Fragment, so a category page kept in the back is passed over.
        for (Fragment f : ((FragmentActivity) d.foreground()).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof HomeChild22Fragment && c.isResumed()) return (HomeChild22Fragment) c;
        }
        // Failing with a message instead of returning null keeps the callers' item list checks
        // from ending in a NullPointerException.
        throw new AssertionError("no category page");
    }

    private static boolean adIn(AppDriver d, String idName) {
        return adIn(d.foreground().getWindow().getDecorView(), idName);
    }

    /**
     * Any match is enough: several views may share the id name, and one of them holding AD makes
     * this true.
     */
    private static boolean adIn(View root, String idName) {
        List<View> found = new ArrayList<>();
        collect(root, idName, found);
        return found.stream().anyMatch(v -> holds(v, "AD"));
    }

    /**
     * Each report path is tried twice: a skip must send no note message, and only a close sends
     * it. The first path starts from a search result's report, which asks for login while logged
     * out. The second starts from the profile's feedback page.
     */
    @Test
    public void feedbackIsSentOnlyAfterItsRewardVideoIsWatched() {
        StandInServer.setConfig("ad_list", List.of(StandInServer.ad(1, "standin-splash"), StandInServer.ad(6, "standin-reward")));
        Users.create("13800000617", "secret1");
        AppDriver d = AppDriver.start();
        for (String s : "tap:sure;wait;tap:ll_search;wait;type:et_content=归途列车;tap:tv_cancel;wait;row:rv_result=0;wait;permission:allow;tap:tv_enter".split(";")) d.step(s);
        assertEquals("not logged in: the report asks for login", "cn.melnoto.main.page.login.LoginActivity", d.foreground().getClass().getName());
        for (String s : "type:et_phone=13800000617;type:et_password=secret1;tap:login;back;row:rv_result=0;wait;tap:tv_enter;tap:tv_submit".split(";")) d.step(s);
        assertEquals("cn.melnoto.main.page.feedback.FeedbackVideoActivity", d.foreground().getClass().getName());
        // The tap on tv_submit came with empty content, and this toast is what it leaves.
        assertEquals("请输入提交内容", ShadowToast.getTextOfLatestToast());
        // Taken before the steps, so sent() sees only the requests they cause.
        int before = StandInServer.REQUESTS.size();
        for (String s : "type:et_content=只有片名没有播放地址;tap:tv_submit;tap:showAd;tap:\"跳过\"".split(";")) d.step(s);
        assertFalse("skipped: nothing sent", sent(before).contains("POST api.example/note/message"));
        // The second try ends the video with "关闭", and the assertion below shows the report went
        // out.
        for (String s : "tap:tv_submit;tap:showAd;tap:\"关闭\";tap:tv_head_action".split(";")) d.step(s);
        assertEquals("已收到《归途列车》的报错，将尽快处理", ((TextView) d.find("tvHf_content")).getText().toString()); // sent with vod_id 22
        // Five backs reach Main, then ll_5 and ll_fk open FeedbackActivity, as the assertion below
        // checks.
        for (String s : "back;back;back;back;back;tap:ll_5;tap:ll_fk".split(";")) d.step(s);
        assertEquals("cn.melnoto.main.page.feedback.FeedbackActivity", d.foreground().getClass().getName());
        // Taken again so the first path's request does not count for the second.
        before = StandInServer.REQUESTS.size();
        d.step("type:et_content=第3集没有声音");
        d.step("tap:tv_submit");
        d.step("tap:showAd");
        d.step("tap:\"跳过\"");
        assertFalse("skipped: nothing sent", sent(before).contains("POST api.example/note/message"));
        d.step("tap:tv_submit");
        d.step("tap:showAd");
        d.step("tap:\"关闭\"");
        assertTrue("rewarded: the feedback goes out", sent(before).contains("POST api.example/note/message"));
    }

    /**
     * The preroll stays shown and the player stays idle through the countdown. Tapping close_ad
     * hides it, sets mStartAd to 3 and moves the player out of STATE_IDLE.
     */
    @Test
    public void thePrerollCountsDownAndTheVideoStartsWhenItIsSkipped() {
        Map<String, Object> preroll = StandInServer.ad(3, "standin-preroll");
        preroll.put("seconds", 600); // longer than the steps take: only the skip ends it
        StandInServer.setConfig("ad_list", List.of(StandInServer.ad(1, "standin-splash"), preroll));
        AppDriver d = AppDriver.start();
        VideoDetailsActivity a = detail(d);
        assertEquals(View.VISIBLE, a.getVideoStartADView().getVisibility());
        assertTrue(holds(a.getVideoStartADView().getADViewGroup(), "AD"));
        assertEquals(VideoView.STATE_IDLE, a.getVideoView().getCurrentPlayState());
        d.step("wait:6"); // the config's skip_seconds (5) have passed
        String close = ((TextView) d.find("close_ad")).getText().toString();
        // The countdown label must be a number of seconds followed by "s | 跳过", and the player
        // must still be idle while it shows.
        assertTrue(close, close.matches("\\d+s \\| 跳过"));
        assertEquals(VideoView.STATE_IDLE, a.getVideoView().getCurrentPlayState());
        d.step("tap:close_ad");
        assertEquals(View.GONE, a.getVideoStartADView().getVisibility());
        assertEquals(3, (int) ((PlayerViewModel) a.getMViewModel()).getMStartAd().getValue());
        assertTrue(a.getVideoView().getCurrentPlayState() != VideoView.STATE_IDLE);
    }

    /**
     * With ad_times 1 and ad_download 2, three gates are each tried with a skip first and a close
     * second: the play line behind tv_show_ad, the update request, and adding a download.
     */
    @Test
    public void theDetailsRewardGatesPlayTheLineSendTheUpdateRequestAndAddDownloadsOnlyAfterAWatchedVideo() {
        StandInServer.setConfig("ad_list", List.of(StandInServer.ad(1, "standin-splash"), StandInServer.ad(6, "standin-reward"),
                StandInServer.ad(27, "standin-source")));
        StandInServer.setConfig("ad_times", 1);
        StandInServer.setConfig("ad_download", 2);
        AppDriver d = UserTest.loggedIn("13800000618");
        VideoDetailsActivity a = detail(d);
        assertTrue(d.find("tv_show_ad").isShown());
        // A skip must leave tv_show_ad shown and the player idle. The close below hides it and
        // moves the player out of STATE_IDLE.
        for (String s : "tap:tv_show_ad;tap:\"跳过\"".split(";")) d.step(s);
        assertTrue("skipped: the line waits", d.find("tv_show_ad").isShown());
        assertEquals(VideoView.STATE_IDLE, a.getVideoView().getCurrentPlayState());
        for (String s : "tap:tv_show_ad;tap:\"关闭\"".split(";")) d.step(s);
        assertFalse(d.find("tv_show_ad").isShown());
        assertTrue(a.getVideoView().getCurrentPlayState() != VideoView.STATE_IDLE);
        // Counted first, so a skip that sent an update would raise the count.
        int reports = DetailApi.REPORTS.size();
        for (String s : "tap:tv_update;tap:showAd;tap:\"跳过\"".split(";")) d.step(s);
        assertEquals("skipped: no update request", reports, DetailApi.REPORTS.size());
        for (String s : "tap:tv_update;tap:showAd;tap:\"关闭\"".split(";")) d.step(s);
        assertEquals("4", DetailApi.REPORTS.get(DetailApi.REPORTS.size() - 1).get("type"));
        for (String s : "back;tap:tv_download;row:rv_downloadlist=0;wait;tap:tv_download_ad;tap:\"跳过\"".split(";")) d.step(s);
        // After the close below, download_times reads 2, the ad_download value set above, and
        // ad_times reads 0.
        assertEquals("skipped: no more downloads", 0, AppConfig.INSTANCE.getConfigInfo().getDownload_times());
        for (String s : "row:rv_downloadlist=0;wait;tap:tv_download_ad;tap:\"关闭\"".split(";")) d.step(s);
        assertEquals(2, AppConfig.INSTANCE.getConfigInfo().getDownload_times());
        assertEquals(0, AppConfig.INSTANCE.getConfigInfo().getAd_times());
    }

    /** Opens the first home video (answering the storage request the detail asks on its first opening). */
    private static VideoDetailsActivity detail(AppDriver d) {
        // Taps sure only when MainActivity is not yet in front, so callers that already reached it
        // skip that step.
        if (!(d.foreground() instanceof cn.melnoto.main.page.main.MainActivity)) d.step("tap:sure");
        for (String s : "tap:ll_1;wait;row:recycler_zzz=0;wait".split(";")) d.step(s);
        // The storage request shows as UtilsTransActivity in front; allowing it brings the detail
        // back to the front.
        if (d.foreground().getClass().getName().endsWith("UtilsTransActivity")) d.step("permission:allow");
        return (VideoDetailsActivity) d.foreground();
    }

    private static List<String> sent(int from) {
        // subList is a view of the shared list, so it is copied into a list of its own before it
        // is returned.
        return new ArrayList<>(StandInServer.REQUESTS.subList(from, StandInServer.REQUESTS.size()));
    }

    private static void collect(View v, String idName, List<View> out) {
        // Only ids with a nonzero top byte come from resource tables. Ids such as those from
        // View.generateViewId have a zero top byte and are skipped, since getResourceEntryName
        // throws for them. Children are walked depth first.
        if (v.getId() > 0 && (v.getId() >>> 24) != 0 && idName.equals(v.getResources().getResourceEntryName(v.getId()))) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), idName, out);
    }

    private static boolean holds(View v, String text) {
        // contentEquals needs the whole text to be exactly AD, so a longer label holding those
        // letters does not match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Records each activity the app creates, with its toAd extra. */
    private static final class Created implements Application.ActivityLifecycleCallbacks {
        private final List<String> out;

        Created(List<String> out) { this.out = out; }

        /**
         * toAd defaults to 0 when the intent has no such extra. An intent holding 1 gives
         * "SplashActivity toAd=1".
         */
        @Override public void onActivityCreated(Activity a, Bundle b) { out.add(a.getClass().getSimpleName() + " toAd=" + a.getIntent().getIntExtra("toAd", 0)); }
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) {}
    }
}
