// Stand-in for the M3U8Downloader fork: the callbacks of one download task, all delivered on the main thread.
package jaygoo.library.m3u8downloader;

import jaygoo.library.m3u8downloader.bean.M3U8;
import jaygoo.library.m3u8downloader.bean.M3U8Task;

public interface OnTaskDownloadListener {
    /** The task is queued. */
    void onStart();

    /** Attached to a task that is still waiting in the queue. */
    void onListen();

    /** The playlist is read: totalTs segments, curTs of them already on disk. */
    void onStartDownload(int totalTs, int curTs);

    /** Segment curTs of totalTs is on disk (url is that segment); task.getProgress() is the percent done. */
    void onDownloading(M3U8Task task, long totalFileSize, long itemFileSize, int totalTs, int curTs, String url);

    /** Follows each onDownloading. */
    void onProgress(M3U8Task task);

    void onPause(M3U8Task task);

    void onError(Throwable errorMsg);

    /** Merged into play.ts beside the local playlist; the task moved to the finished table. */
    void onSuccess(M3U8 m3u8);
}
