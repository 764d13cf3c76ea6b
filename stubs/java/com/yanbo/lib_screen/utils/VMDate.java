// Stand-in for the lib_screen DLNA cast module: converts between seconds and UPnP "HH:MM:SS" times.
package com.yanbo.lib_screen.utils;

import java.util.Locale;

public final class VMDate {

    private VMDate() {
    }

    /** 3725 gives "01:02:05". */
    public static String toTimeString(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** "01:02:05" (or "1:02:05.500") gives 3725; anything unreadable gives 0. */
    public static long fromTimeString(String time) {
        if (time == null) return 0;
        String[] parts = time.trim().split(":");
        long seconds = 0;
        try {
            for (String part : parts) {
                int dot = part.indexOf('.');
                seconds = seconds * 60 + Long.parseLong(dot >= 0 ? part.substring(0, dot) : part);
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return seconds;
    }
}
