// Stand-in for the lib_screen DLNA cast module: EventBus event with the renderer's transport state and position.
package com.yanbo.lib_screen.event;

public class ControlEvent {
    private final AvtInfo avtInfo;

    public ControlEvent(AvtInfo avtInfo) {
        this.avtInfo = avtInfo;
    }

    public AvtInfo getAvtInfo() {
        return avtInfo;
    }

    /** UPnP AVTransport values: state TRANSITIONING, PLAYING, PAUSED_PLAYBACK or STOPPED; times "HH:MM:SS". */
    public static class AvtInfo {
        private final String state;
        private final String mediaDuration;
        private final String timePosition;

        public AvtInfo(String state, String mediaDuration, String timePosition) {
            this.state = state;
            this.mediaDuration = mediaDuration;
            this.timePosition = timePosition;
        }

        public String getState() {
            return state;
        }

        public String getMediaDuration() {
            return mediaDuration;
        }

        public String getTimePosition() {
            return timePosition;
        }
    }
}
