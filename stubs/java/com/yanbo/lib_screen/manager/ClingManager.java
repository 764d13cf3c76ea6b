// Stand-in for the lib_screen DLNA cast module: the "discovery service", which finds one in-process stand-in renderer.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.ClingDevice;
import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.event.DeviceEvent;
import com.yanbo.lib_screen.service.StandInRenderer;

import org.greenrobot.eventbus.EventBus;

public final class ClingManager {
    private static final ClingManager INSTANCE = new ClingManager();

    private volatile RemoteItem remoteItem;

    private ClingManager() {
    }

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    /** Puts the stand-in renderer in the device list (once) and posts a DeviceEvent on EventBus. */
    public void startClingService() {
        DeviceManager devices = DeviceManager.getInstance();
        if (devices.getClingDeviceList().isEmpty()) {
            devices.addDevice(new ClingDevice(new StandInRenderer("Stand-in renderer")));
        }
        EventBus.getDefault().post(new DeviceEvent());
    }

    public void setRemoteItem(RemoteItem item) {
        remoteItem = item;
    }

    public RemoteItem getRemoteItem() {
        return remoteItem;
    }

    /** Stops the service: position reports end and the device list empties. */
    public void destroy() {
        ControlManager.getInstance().unInitScreenCastCallback();
        DeviceManager.getInstance().clear();
        remoteItem = null;
    }
}
