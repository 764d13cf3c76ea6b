// Stand-in for the lib_screen DLNA cast module: sends play/pause/stop/seek to the picked renderer and reports its state on EventBus.
package com.yanbo.lib_screen.manager;

import android.os.Handler;
import android.os.Looper;

import com.yanbo.lib_screen.callback.ControlCallback;
import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.event.ControlEvent;
import com.yanbo.lib_screen.service.StandInRenderer;
import com.yanbo.lib_screen.utils.VMDate;

import org.greenrobot.eventbus.EventBus;

/** Commands answer at once on the calling thread: the stand-in renderer is in this process. */
public final class ControlManager {
    public enum CastState { STOPED, PLAYING, PAUSED, TRANSITIONING }

    public static final int ERROR_NO_DEVICE = -1;
    public static final int ERROR_REFUSED = -2;
    private static final long REPORT_INTERVAL_MS = 1000;

    private static final ControlManager INSTANCE = new ControlManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile CastState state = CastState.STOPED;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            StandInRenderer renderer = renderer();
            if (renderer == null) return;
            EventBus.getDefault().post(new ControlEvent(new ControlEvent.AvtInfo(
                    renderer.getTransportState(),
                    VMDate.toTimeString((int) renderer.getDurationSeconds()),
                    VMDate.toTimeString((int) renderer.getPositionSeconds()))));
            main.postDelayed(this, REPORT_INTERVAL_MS);
        }
    };

    private ControlManager() {
    }

    public static ControlManager getInstance() {
        return INSTANCE;
    }

    public CastState getState() {
        return state;
    }

    public void setState(CastState state) {
        this.state = state;
    }

    /** Sets the item's URL on the picked renderer and starts it. */
    public void newPlayCast(RemoteItem item, ControlCallback callback) {
        StandInRenderer renderer = renderer();
        if (renderer == null) {
            callback.onError(ERROR_NO_DEVICE, "no device picked");
            return;
        }
        if (item == null || item.getUrl() == null) {
            callback.onError(ERROR_REFUSED, "no media to play");
            return;
        }
        renderer.setAVTransportURI(item);
        send(callback, renderer::play);
    }

    public void playCast(ControlCallback callback) {
        StandInRenderer renderer = renderer();
        if (renderer == null) callback.onError(ERROR_NO_DEVICE, "no device picked");
        else send(callback, renderer::play);
    }

    public void pauseCast(ControlCallback callback) {
        StandInRenderer renderer = renderer();
        if (renderer == null) callback.onError(ERROR_NO_DEVICE, "no device picked");
        else send(callback, renderer::pause);
    }

    public void stopCast(ControlCallback callback) {
        StandInRenderer renderer = renderer();
        if (renderer == null) callback.onError(ERROR_NO_DEVICE, "no device picked");
        else send(callback, renderer::stop);
    }

    /** target is "HH:MM:SS". */
    public void seekCast(String target, ControlCallback callback) {
        StandInRenderer renderer = renderer();
        if (renderer == null) callback.onError(ERROR_NO_DEVICE, "no device picked");
        else send(callback, () -> renderer.seek(VMDate.fromTimeString(target)));
    }

    /** Starts posting a ControlEvent with the renderer's state and position every second on the main thread. */
    public void initScreenCastCallback() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void unInitScreenCastCallback() {
        main.removeCallbacks(report);
    }

    private static StandInRenderer renderer() {
        ClingDevice device = DeviceManager.getInstance().getCurrClingDevice();
        return device == null ? null : device.getRenderer();
    }

    private static void send(ControlCallback callback, Runnable command) {
        try {
            command.run();
        } catch (IllegalStateException refused) {
            callback.onError(ERROR_REFUSED, refused.getMessage());
            return;
        }
        callback.onSuccess();
    }
}
