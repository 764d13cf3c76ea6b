// Stand-in for the M3U8Downloader fork: a row of the finished-downloads table.
package jaygoo.library.m3u8downloader.db.table;

public class M3u8DoneInfo {
    /** The key given to DownloadPresenter.addM3u8Task. */
    public String taskId;
    /** The m3u8 URL; M3U8Downloader.getM3U8Path(taskData) is the local playlist beside play.ts. */
    public String taskData;
    public String taskName;
    public String taskPoster;
    /** Where local playback got to, in milliseconds. */
    public long curProgress;
    /** Screen-only selection mark, not stored. */
    public transient boolean isChecked;
}
