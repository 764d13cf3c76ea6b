// Stand-in for the lib_screen DLNA cast module: a renderer found on the network, here the in-process stand-in renderer.
package com.yanbo.lib_screen.entity;

import com.yanbo.lib_screen.service.StandInRenderer;

public class ClingDevice {
    private final Device device;
    private final StandInRenderer renderer;

    public ClingDevice(StandInRenderer renderer) {
        this.renderer = renderer;
        this.device = new Device(new Details(renderer.getFriendlyName()));
    }

    public Device getDevice() {
        return device;
    }

    /** The renderer that carries out the commands sent to this device. */
    public StandInRenderer getRenderer() {
        return renderer;
    }

    /** The device description, as far as the app reads it. */
    public static class Device {
        private final Details details;

        Device(Details details) {
            this.details = details;
        }

        public Details getDetails() {
            return details;
        }
    }

    public static class Details {
        private final String friendlyName;

        Details(String friendlyName) {
            this.friendlyName = friendlyName;
        }

        public String getFriendlyName() {
            return friendlyName;
        }
    }
}
