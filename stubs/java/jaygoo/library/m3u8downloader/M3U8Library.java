// Stand-in for the M3U8Downloader fork: remembers the application context for the downloader and its tables.
package jaygoo.library.m3u8downloader;

import android.app.Application;
import android.content.Context;

import jaygoo.library.m3u8downloader.db.M3U8dbManager;
import jaygoo.library.m3u8downloader.db.table.M3u8DownloadingInfo;

public final class M3U8Library {
    public static Context context;

    private M3U8Library() {
    }

    /** Tasks that were queued or running when the process ended show as paused. */
    public static void init(Application application) {
        context = application;
        M3U8dbManager.DowningDao dao = M3U8dbManager.getInstance(application).downingDao();
        for (M3u8DownloadingInfo info : dao.getAll()) {
            if (info.taskState != 4 && info.taskState != 5 && info.taskState != 6) {
                info.taskState = 5;
                dao.update(info);
            }
        }
    }
}
