// Stand-in for the lib_screen DLNA cast module: the renderers found so far and the one picked for casting.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private final List<ClingDevice> devices = new CopyOnWriteArrayList<>();
    private volatile ClingDevice currClingDevice;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** A copy of the list; it holds the stand-in renderer once ClingManager.startClingService ran. */
    public List<ClingDevice> getClingDeviceList() {
        return new ArrayList<>(devices);
    }

    public ClingDevice getCurrClingDevice() {
        return currClingDevice;
    }

    public void setCurrClingDevice(ClingDevice device) {
        currClingDevice = device;
    }

    /**
     * Called when the screen stops. The stand-in registry has no network listeners to drop, and the
     * picked device stays picked so casting goes on when the screen comes back.
     */
    public void destroy() {
    }

    void addDevice(ClingDevice device) {
        devices.add(device);
    }

    void clear() {
        devices.clear();
        currClingDevice = null;
    }
}
