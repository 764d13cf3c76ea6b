// Stand-in for the lib_screen DLNA cast module: EventBus event posted when the device list changed.
package com.yanbo.lib_screen.event;

public class DeviceEvent {
}
