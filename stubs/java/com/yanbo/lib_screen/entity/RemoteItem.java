// Stand-in for the lib_screen DLNA cast module: the media item sent to a renderer.
package com.yanbo.lib_screen.entity;

public class RemoteItem {
    private final String title;
    private final String itemId;
    private final String creator;
    private final long size;
    private final String duration;
    private final String resolution;
    private final String url;

    /** duration is "HH:MM:SS", resolution e.g. "1280x720". */
    public RemoteItem(String title, String itemId, String creator, long size, String duration,
                      String resolution, String url) {
        this.title = title;
        this.itemId = itemId;
        this.creator = creator;
        this.size = size;
        this.duration = duration;
        this.resolution = resolution;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getItemId() {
        return itemId;
    }

    public String getCreator() {
        return creator;
    }

    public long getSize() {
        return size;
    }

    public String getDuration() {
        return duration;
    }

    public String getResolution() {
        return resolution;
    }

    public String getUrl() {
        return url;
    }
}
