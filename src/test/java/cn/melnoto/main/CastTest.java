package cn.melnoto.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yanbo.lib_screen.manager.DeviceManager;
import com.yanbo.lib_screen.service.StandInRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

/** Casting the detail's video to the stand-in renderer from the player's controls. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CastTest {
    @Test
    public void theDeviceListCastsThePlayingAddressAndPlayPauseReachTheRenderer() {
        AppDriver d = AppDriver.start();
        for (String s : new String[] {"tap:sure", "wait", "row:recycler_zzz=0", "permission:allow", "wait:2", "tap:fl_video_container", "tap:iv_av_miracast", "wait", "row:rv_devices=0", "wait"}) d.step(s);
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        StandInRenderer renderer = DeviceManager.getInstance().getCurrClingDevice().getRenderer();
        assertTrue(renderer.getCurrentUri(), renderer.getCurrentUri().startsWith("https://api.example/"));
        assertEquals(StandInRenderer.PLAYING, renderer.getTransportState());
        d.step("tap:iv_cast_play");
        assertEquals(StandInRenderer.PAUSED_PLAYBACK, renderer.getTransportState());
        d.step("tap:iv_cast_play");
        assertEquals(StandInRenderer.PLAYING, renderer.getTransportState());
        d.step("tap:tv_cast_stop");
        assertEquals(StandInRenderer.STOPPED, renderer.getTransportState());
        assertEquals("Stop", renderer.getCommands().get(renderer.getCommands().size() - 1));
    }
}
