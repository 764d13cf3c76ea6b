// Stand-in for the M3U8Downloader fork: one download task as its listener sees it (id, URL, state, percent done).
package jaygoo.library.m3u8downloader.bean;

public class M3U8Task {
    private final String taskId;
    private final String url;
    private volatile float progress;
    private volatile int state;

    public M3U8Task(String taskId, String url) {
        this.taskId = taskId;
        this.url = url;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    /** Percent done, 0 to 100. */
    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /** The same codes as M3u8DownloadingInfo.taskState. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public M3U8Task copy() {
        M3U8Task copy = new M3U8Task(taskId, url);
        copy.progress = progress;
        copy.state = state;
        return copy;
    }
}
