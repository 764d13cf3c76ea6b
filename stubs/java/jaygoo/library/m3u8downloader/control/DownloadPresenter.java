// Stand-in for the M3U8Downloader fork: the app-facing calls that add, look up, store and delete download tasks.
package jaygoo.library.m3u8downloader.control;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import jaygoo.library.m3u8downloader.M3U8DownloaderPro;
import jaygoo.library.m3u8downloader.M3U8Library;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.db.M3U8dbManager;
import jaygoo.library.m3u8downloader.db.table.M3u8DoneInfo;
import jaygoo.library.m3u8downloader.db.table.M3u8DownloadingInfo;

public final class DownloadPresenter {

    private DownloadPresenter() {
    }

    /** The task key of episode index of video id. */
    public static String createKey(String id, int index) {
        return id + "_" + index;
    }

    /**
     * Adds an unfinished task under key and starts it. A key that is finished already is left
     * alone; one that is unfinished is started again if it is not running.
     */
    public static void addM3u8Task(Context context, String url, String name, String poster, String key,
                                   String headers, String issethead) {
        M3U8dbManager db = M3U8dbManager.getInstance(context);
        if (db.doneDao().find(key) != null) return;
        M3u8DownloadingInfo info = db.downingDao().find(key);
        if (info == null) {
            info = new M3u8DownloadingInfo();
            info.taskId = key;
            info.taskState = -1;
        }
        info.taskData = url;
        info.taskName = name;
        info.taskPoster = poster;
        info.headers = headers;
        info.issethead = issethead;
        db.downingDao().insert(info);
        M3U8DownloaderPro.getInstance().start(info);
    }

    /** The unfinished task under key: a list of one, or empty. */
    public static List<M3u8DownloadingInfo> getM3u8DownLoading(String key) {
        M3u8DownloadingInfo info = db().downingDao().find(key);
        return info == null ? Collections.<M3u8DownloadingInfo>emptyList() : Collections.singletonList(info);
    }

    /** The finished task under key: a list of one, or empty. */
    public static List<M3u8DoneInfo> getM3u8Done(String key) {
        M3u8DoneInfo info = db().doneDao().find(key);
        return info == null ? Collections.<M3u8DoneInfo>emptyList() : Collections.singletonList(info);
    }

    /** The id to hand to M3U8DownloaderPro.addTaskListener, or "" when no unfinished task has it. */
    public static String getTaskById(String taskId) {
        return db().downingDao().find(taskId) == null ? "" : taskId;
    }

    /** Removes the unfinished task's row (its files stay: see M3U8DownloaderPro.cancelAndDelete). */
    public static void DeleteTask(String taskId) {
        db().downingDao().delete(taskId);
    }

    /** Removes the finished task's row (its files stay: see M3U8DownloaderPro.deleteLocal). */
    public static void DeleteDoneTask(String taskId) {
        db().doneDao().delete(taskId);
    }

    /** Stores the task's whole-number percent in its row. */
    public static void saveProgress2DB(M3U8Task task) {
        if (task == null) return;
        M3u8DownloadingInfo info = db().downingDao().find(task.getTaskId());
        if (info == null) return;
        info.taskSize = (int) task.getProgress();
        db().downingDao().update(info);
    }

    /** Stores the task's state in its row. */
    public static void saveState2DB(M3U8Task task) {
        if (task == null) return;
        M3u8DownloadingInfo info = db().downingDao().find(task.getTaskId());
        if (info == null) return;
        info.taskState = task.getState();
        db().downingDao().update(info);
    }

    private static M3U8dbManager db() {
        return M3U8dbManager.getInstance(M3U8Library.context);
    }
}
