/*
 * Checks two ways the video detail's player leaves its container: casting through DeviceManager to
 * a StandInRenderer, and the float window run by PIPManager. Both tests reach the detail with the
 * same opening steps. They then assert either on the renderer's transport state and command log,
 * or on which view the player is attached to.
 */
package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import cn.talroro.R;
import cn.talroro.pip.PIPManager;
import com.yanbo.lib_screen.manager.DeviceManager;
import com.yanbo.lib_screen.service.StandInRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;
import xyz.doikki.videoplayer.player.VideoViewManager;

/** The player's controls that take the detail's video elsewhere: casting to the stand-in renderer, the float window. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CastTest {
    @Test
    public void theDeviceListCastsThePlayingAddressAndPlayPauseReachTheRenderer() {
        AppDriver d = AppDriver.start();
        for (String s : new String[] {"tap:sure", "wait", "row:recycler_zzz=0", "permission:allow", "wait:2", "tap:fl_video_container", "tap:iv_av_miracast", "wait", "row:rv_devices=0", "wait"}) d.step(s);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        // The renderer of the device picked from rv_devices comes from DeviceManager, so the test
        // can check what the app sent to it.
        StandInRenderer renderer = DeviceManager.getInstance().getCurrClingDevice().getRenderer();
        // The uri is the assertion message, so a failure shows which address was cast.
        assertTrue(renderer.getCurrentUri(), renderer.getCurrentUri().startsWith("https://api.example/"));
        assertEquals(StandInRenderer.PLAYING, renderer.getTransportState());
        d.step("tap:iv_cast_play");
        assertEquals(StandInRenderer.PAUSED_PLAYBACK, renderer.getTransportState());
        d.step("tap:iv_cast_play");
        assertEquals(StandInRenderer.PLAYING, renderer.getTransportState());
        d.step("swipe:sb_cast=right"); // dragged to near the end: the renderer is told to seek there
        // The command log is read from its end, so this is the last command the drag sent.
        String seek = renderer.getCommands().get(renderer.getCommands().size() - 1);
        // Any Seek except one to the start position passes, and the whole log is the failure
        // message.
        assertTrue(renderer.getCommands().toString(), seek.startsWith("Seek ") && !seek.equals("Seek 00:00:00"));
        d.step("tap:tv_cast_stop");
        assertEquals(StandInRenderer.STOPPED, renderer.getTransportState());
        assertEquals("Stop", renderer.getCommands().get(renderer.getCommands().size() - 1));
    }

    @Test
    public void theFloatWindowAsksForTheOverlayTakesThePlayerAndATapBringsItBack() {
        AppDriver d = AppDriver.start();
        for (String s : new String[] {"tap:sure", "wait", "row:recycler_zzz=0", "permission:allow", "wait:2", "tap:fl_video_container", "tap:iv_av_pip", "permission:deny"}) d.step(s);
        assertEquals("获取权限失败", ShadowToast.getTextOfLatestToast());
        // With the overlay permission denied, no float window is started.
        assertFalse(PIPManager.getInstance().isStartFloatWindow());
        // Taken before the float window opens, so the same view object can be followed to its new
        // parent and back again.
        View player = VideoViewManager.instance().get("pip");
        String title = ((TextView) d.find("tv_vodname")).getText().toString();
        VideoDetailTest.control(d, "iv_av_pip");
        d.step("permission:allow");
        assertEquals("cn.melnoto.main.page.main.MainActivity", d.foreground().getClass().getName());
        assertTrue(PIPManager.getInstance().isStartFloatWindow());
        // Once the permission is allowed, the app is back on MainActivity and the player's parent
        // is no longer the detail's container.
        assertNotEquals(R.id.fl_video_container, ((View) player.getParent()).getId());
        d.step("tap:AvVideoView");
        assertEquals("cn.talroro.VideoDetailsActivity", d.foreground().getClass().getName());
        assertFalse(PIPManager.getInstance().isStartFloatWindow());
        assertEquals(R.id.fl_video_container, ((View) player.getParent()).getId());
        assertEquals(title, ((TextView) d.find("tv_vodname")).getText().toString());
    }
}
