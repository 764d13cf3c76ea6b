// Stand-in for the M3U8Downloader fork: what a finished download produced (its size).
package jaygoo.library.m3u8downloader.bean;

import java.util.Locale;

public class M3U8 {
    private final long fileSize;

    public M3U8(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    /** e.g. "512B", "12.3KB", "1.5GB". */
    public String getFormatFileSize() {
        if (fileSize < 1024) return fileSize + "B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = fileSize;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }
}
