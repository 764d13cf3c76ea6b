// Stand-in for the M3U8Downloader fork: a row of the unfinished-downloads table.
package jaygoo.library.m3u8downloader.db.table;

public class M3u8DownloadingInfo {
    /** The key given to DownloadPresenter.addM3u8Task. */
    public String taskId;
    /** The m3u8 URL. */
    public String taskData;
    public String taskName;
    public String taskPoster;
    /** -1 queued, 0 connecting, 2 downloading, 4 error, 5 paused, 6 no space left. */
    public int taskState;
    /** Whole-number percent done. */
    public int taskSize;
    /** "k=>v||k2=>v2" request headers, sent when one of the "||"-separated issethead patterns matches the whole URL. */
    public String headers;
    public String issethead;
    /** Screen-only selection mark, not stored. */
    public transient boolean isChecked;
}
