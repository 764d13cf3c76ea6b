// Stand-in for the M3U8Downloader fork: the finished and unfinished task tables, kept in SharedPreferences as JSON (no Room).
package jaygoo.library.m3u8downloader.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jaygoo.library.m3u8downloader.db.table.M3u8DoneInfo;
import jaygoo.library.m3u8downloader.db.table.M3u8DownloadingInfo;

/** Rows handed out are copies: a change is stored only through update/insert. */
public final class M3U8dbManager {
    private static M3U8dbManager instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private final DoneDao doneDao;
    private final DowningDao downingDao;

    private M3U8dbManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("m3u8_downloader", Context.MODE_PRIVATE);
        doneDao = new DoneDao();
        downingDao = new DowningDao();
    }

    public static synchronized M3U8dbManager getInstance(Context context) {
        if (instance == null) instance = new M3U8dbManager(context);
        return instance;
    }

    public DoneDao doneDao() {
        return doneDao;
    }

    public DowningDao downingDao() {
        return downingDao;
    }

    /** One table: a JSON array under one key. */
    public abstract class Table<R> {
        private final String key;
        private final Type listType;

        Table(String key, Type listType) {
            this.key = key;
            this.listType = listType;
        }

        abstract String idOf(R row);

        private List<R> read() {
            List<R> rows = gson.fromJson(prefs.getString(key, "[]"), listType);
            return rows == null ? new ArrayList<R>() : rows;
        }

        private void write(List<R> rows) {
            prefs.edit().putString(key, gson.toJson(rows, listType)).apply();
        }

        public List<R> getAll() {
            synchronized (M3U8dbManager.this) {
                return read();
            }
        }

        public R find(String taskId) {
            synchronized (M3U8dbManager.this) {
                for (R row : read()) {
                    if (idOf(row).equals(taskId)) return row;
                }
                return null;
            }
        }

        /** Adds the row, or replaces the row with the same taskId. */
        public void insert(R row) {
            synchronized (M3U8dbManager.this) {
                List<R> rows = read();
                for (int i = 0; i < rows.size(); i++) {
                    if (idOf(rows.get(i)).equals(idOf(row))) {
                        rows.set(i, row);
                        write(rows);
                        return;
                    }
                }
                rows.add(row);
                write(rows);
            }
        }

        /** Stores the row over the one with the same taskId; does nothing when there is none. */
        public void update(R row) {
            synchronized (M3U8dbManager.this) {
                List<R> rows = read();
                for (int i = 0; i < rows.size(); i++) {
                    if (idOf(rows.get(i)).equals(idOf(row))) {
                        rows.set(i, row);
                        write(rows);
                        return;
                    }
                }
            }
        }

        public void delete(String taskId) {
            synchronized (M3U8dbManager.this) {
                List<R> rows = read();
                for (int i = rows.size() - 1; i >= 0; i--) {
                    if (idOf(rows.get(i)).equals(taskId)) rows.remove(i);
                }
                write(rows);
            }
        }
    }

    public final class DoneDao extends Table<M3u8DoneInfo> {
        DoneDao() {
            super("done", new TypeToken<List<M3u8DoneInfo>>() { }.getType());
        }

        @Override
        String idOf(M3u8DoneInfo row) {
            return String.valueOf(row.taskId);
        }
    }

    public final class DowningDao extends Table<M3u8DownloadingInfo> {
        DowningDao() {
            super("downing", new TypeToken<List<M3u8DownloadingInfo>>() { }.getType());
        }

        @Override
        String idOf(M3u8DownloadingInfo row) {
            return String.valueOf(row.taskId);
        }
    }
}
