// Stand-in for the M3U8Downloader fork: downloads an m3u8 playlist's segments one task at a time with OkHttp and merges them into play.ts.
package jaygoo.library.m3u8downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jaygoo.library.m3u8downloader.bean.M3U8;
import jaygoo.library.m3u8downloader.bean.M3U8Task;
import jaygoo.library.m3u8downloader.db.M3U8dbManager;
import jaygoo.library.m3u8downloader.db.table.M3u8DoneInfo;
import jaygoo.library.m3u8downloader.db.table.M3u8DownloadingInfo;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Tasks are keyed by taskId and run one after another. A master playlist is followed to its
 * highest-bandwidth variant; AES-128 segments are decrypted; an EXT-X-MAP init section goes first.
 * Segments are kept as they arrive, so a paused or failed task resumes where it stopped. Listeners
 * are held weakly: they live as long as their owner keeps them.
 */
public final class M3U8DownloaderPro {
    private static final M3U8DownloaderPro INSTANCE = new M3U8DownloaderPro();

    private static final int STATE_QUEUED = -1;
    private static final int STATE_CONNECTING = 0;
    private static final int STATE_DOWNLOADING = 2;
    private static final int STATE_DONE = 3;
    private static final int STATE_ERROR = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_NO_SPACE = 6;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "m3u8-download");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private final Map<String, List<WeakReference<OnTaskDownloadListener>>> listeners = new ConcurrentHashMap<>();
    private final Map<String, String> urls = new ConcurrentHashMap<>();
    private OkHttpClient client;

    private M3U8DownloaderPro() {
    }

    public static M3U8DownloaderPro getInstance() {
        return INSTANCE;
    }

    /** Pauses the task when it is queued or running, otherwise starts (or resumes) it. */
    public void download(M3u8DownloadingInfo info, OnTaskDownloadListener listener) {
        addListener(info.taskId, listener);
        urls.put(info.taskId, info.taskData);
        Job job = jobs.get(info.taskId);
        if (job != null) {
            pause(job);
        } else {
            start(info);
        }
    }

    /** Starts the task unless it is already queued or running. */
    public void start(M3u8DownloadingInfo info) {
        urls.put(info.taskId, info.taskData);
        Job job = new Job(info);
        if (jobs.putIfAbsent(info.taskId, job) != null) return;
        job.task.setState(STATE_QUEUED);
        saveState(job.task, STATE_QUEUED);
        dispatch(job.taskId, OnTaskDownloadListener::onStart);
        job.future = executor.submit(job);
    }

    /** taskId is a task the downloading table holds (DownloadPresenter.getTaskById). */
    public void addTaskListener(String taskId, OnTaskDownloadListener listener) {
        if (taskId == null || taskId.isEmpty()) return;
        addListener(taskId, listener);
        M3u8DownloadingInfo info = db().downingDao().find(taskId);
        if (info != null) urls.put(taskId, info.taskData);
        Job job = jobs.get(taskId);
        if (job != null && !job.running) dispatch(taskId, OnTaskDownloadListener::onListen);
    }

    /** Deletes the URL's folder (playlist, segments, play.ts); onDone runs afterwards when given. */
    public void deleteLocal(String url, Runnable onDone) {
        if (url != null) deleteRecursively(M3U8Downloader.getInstance().getTaskDir(url));
        if (onDone != null) onDone.run();
    }

    /** Stops the task if it is queued or running and deletes what it downloaded; onDone runs afterwards when given. */
    public void cancelAndDelete(String taskId, Runnable onDone) {
        Job job = jobs.remove(taskId);
        if (job != null) {
            synchronized (job) {
                job.cancelled = true;
            }
            if (job.future != null) job.future.cancel(false);
        }
        listeners.remove(taskId);
        String url = urls.remove(taskId);
        if (url == null) {
            M3u8DownloadingInfo info = db().downingDao().find(taskId);
            if (info != null) url = info.taskData;
        }
        // A running job deletes the folder itself once it sees the cancel.
        if (url != null && (job == null || !job.running)) deleteLocal(url, null);
        if (onDone != null) onDone.run();
    }

    private void pause(Job job) {
        boolean stillQueued;
        synchronized (job) {
            job.paused = true;
            stillQueued = !job.running && !job.over;
            if (stillQueued) job.over = true;
        }
        if (stillQueued) {
            if (job.future != null) job.future.cancel(false);
            jobs.remove(job.taskId, job);
            reportPaused(job);
        }
    }

    private void reportPaused(Job job) {
        job.task.setState(STATE_PAUSED);
        saveState(job.task, STATE_PAUSED);
        final M3U8Task snapshot = job.task.copy();
        dispatch(job.taskId, l -> l.onPause(snapshot));
    }

    private void addListener(String taskId, OnTaskDownloadListener listener) {
        if (listener == null) return;
        List<WeakReference<OnTaskDownloadListener>> list =
                listeners.computeIfAbsent(taskId, k -> new CopyOnWriteArrayList<>());
        for (WeakReference<OnTaskDownloadListener> ref : list) {
            if (ref.get() == null) list.remove(ref);
            else if (ref.get() == listener) return;
        }
        list.add(new WeakReference<>(listener));
    }

    private interface Call {
        void on(OnTaskDownloadListener listener);
    }

    private void dispatch(final String taskId, final Call call) {
        main.post(() -> {
            List<WeakReference<OnTaskDownloadListener>> list = listeners.get(taskId);
            if (list == null) return;
            for (WeakReference<OnTaskDownloadListener> ref : list) {
                OnTaskDownloadListener listener = ref.get();
                if (listener == null) list.remove(ref);
                else call.on(listener);
            }
        });
    }

    private static M3U8dbManager db() {
        return M3U8dbManager.getInstance(M3U8Library.context);
    }

    private static void saveState(M3U8Task task, int state) {
        M3u8DownloadingInfo info = db().downingDao().find(task.getTaskId());
        if (info == null) return;
        info.taskState = state;
        info.taskSize = (int) task.getProgress();
        db().downingDao().update(info);
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    private final class Job implements Runnable {
        final String taskId;
        final String url;
        final String name;
        final String poster;
        final Map<String, String> headers;
        final M3U8Task task;
        volatile Future<?> future;
        volatile boolean running;
        boolean paused;
        boolean cancelled;
        boolean over;

        Job(M3u8DownloadingInfo info) {
            taskId = info.taskId;
            url = info.taskData;
            name = info.taskName;
            poster = info.taskPoster;
            headers = headersFor(info.taskData, info.headers, info.issethead);
            task = new M3U8Task(info.taskId, info.taskData);
            task.setProgress(info.taskSize);
        }

        @Override
        public void run() {
            synchronized (this) {
                if (over) return;
                running = true;
            }
            File dir = M3U8Downloader.getInstance().getTaskDir(url);
            try {
                download(dir);
            } catch (Exception e) {
                if (stopped(dir)) return;
                jobs.remove(taskId, this);
                int state = isNoSpace(e) ? STATE_NO_SPACE : STATE_ERROR;
                task.setState(state);
                saveState(task, state);
                dispatch(taskId, l -> l.onError(e));
            } finally {
                synchronized (this) {
                    over = true;
                    running = false;
                }
            }
        }

        /** True (after reporting or cleaning up) when the task was paused or cancelled. */
        private boolean stopped(File dir) {
            boolean isCancelled;
            boolean isPaused;
            synchronized (this) {
                isCancelled = cancelled;
                isPaused = paused;
            }
            if (isCancelled) {
                deleteRecursively(dir);
                return true;
            }
            if (isPaused) {
                jobs.remove(taskId, this);
                reportPaused(this);
                return true;
            }
            return false;
        }

        private void download(File dir) throws Exception {
            task.setState(STATE_CONNECTING);
            saveState(task, STATE_CONNECTING);
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            Playlist playlist = loadPlaylist(url, 0);
            final int total = playlist.segments.size();
            if (total == 0) throw new IOException("no segments in " + url);

            int already = 0;
            for (int i = 0; i < total; i++) {
                if (new File(dir, i + ".ts").length() > 0) already++;
            }
            task.setState(STATE_DOWNLOADING);
            saveState(task, STATE_DOWNLOADING);
            final int onDisk = already;
            dispatch(taskId, l -> l.onStartDownload(total, onDisk));

            Map<String, byte[]> keys = new HashMap<>();
            File init = new File(dir, "init.mp4");
            if (playlist.mapUrl != null && init.length() == 0) {
                fetchToFile(playlist.mapUrl, null, 0, keys, init);
            }
            long totalBytes = 0;
            int lastSavedPercent = (int) task.getProgress();
            for (int i = 0; i < total; i++) {
                if (stopped(dir)) return;
                Segment segment = playlist.segments.get(i);
                File file = new File(dir, i + ".ts");
                if (file.length() == 0) fetchToFile(segment.url, segment.key, segment.sequence, keys, file);
                totalBytes += file.length();
                task.setProgress((i + 1) * 100f / total);
                if ((int) task.getProgress() != lastSavedPercent) {
                    lastSavedPercent = (int) task.getProgress();
                    saveState(task, STATE_DOWNLOADING);
                }
                final M3U8Task snapshot = task.copy();
                final long sum = totalBytes;
                final long item = file.length();
                final int current = i + 1;
                final String segmentUrl = segment.url;
                dispatch(taskId, l -> {
                    l.onDownloading(snapshot, sum, item, total, current, segmentUrl);
                    l.onProgress(snapshot);
                });
            }
            if (stopped(dir)) return;

            File merged = new File(dir, "play.ts");
            try (OutputStream out = new FileOutputStream(merged)) {
                if (init.length() > 0) copy(init, out);
                for (int i = 0; i < total; i++) copy(new File(dir, i + ".ts"), out);
            }
            writeLocalPlaylist(new File(M3U8Downloader.getInstance().getM3U8Path(url)), playlist.totalDuration());
            init.delete();
            for (int i = 0; i < total; i++) new File(dir, i + ".ts").delete();

            synchronized (this) {
                if (cancelled) {
                    deleteRecursively(dir);
                    return;
                }
                over = true;
            }
            M3u8DoneInfo done = new M3u8DoneInfo();
            done.taskId = taskId;
            done.taskData = url;
            done.taskName = name;
            done.taskPoster = poster;
            db().doneDao().insert(done);
            db().downingDao().delete(taskId);
            jobs.remove(taskId, this);
            task.setState(STATE_DONE);
            final M3U8 result = new M3U8(merged.length());
            dispatch(taskId, l -> l.onSuccess(result));
        }

        private void fetchToFile(String segmentUrl, Key key, long sequence, Map<String, byte[]> keys, File target)
                throws Exception {
            File part = new File(target.getPath() + ".part");
            if (key == null) {
                try (Response response = get(segmentUrl); OutputStream out = new FileOutputStream(part)) {
                    InputStream in = response.body().byteStream();
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
                }
            } else {
                byte[] keyBytes = keys.get(key.url);
                if (keyBytes == null) {
                    try (Response response = get(key.url)) {
                        keyBytes = response.body().bytes();
                    }
                    keys.put(key.url, keyBytes);
                }
                byte[] iv = key.iv != null ? key.iv : ByteBuffer.allocate(16).putLong(8, sequence).array();
                byte[] data;
                try (Response response = get(segmentUrl)) {
                    data = response.body().bytes();
                }
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
                try (OutputStream out = new FileOutputStream(part)) {
                    out.write(cipher.doFinal(data));
                }
            }
            if (!part.renameTo(target)) throw new IOException("cannot write " + target);
        }

        private Response get(String target) throws IOException {
            Request.Builder request = new Request.Builder().url(target);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            Response response = client().newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + target);
            }
            return response;
        }

        private String getText(String target) throws IOException {
            try (Response response = get(target)) {
                ResponseBody body = response.body();
                return body.string();
            }
        }

        private Playlist loadPlaylist(String playlistUrl, int depth) throws IOException {
            String text = getText(playlistUrl);
            if (!text.trim().startsWith("#EXTM3U")) throw new IOException("not an m3u8 playlist: " + playlistUrl);
            String[] lines = text.split("\r?\n");
            if (text.contains("#EXT-X-STREAM-INF")) {
                if (depth > 2) throw new IOException("too many nested playlists at " + playlistUrl);
                String best = null;
                long bestBandwidth = -1;
                for (int i = 0; i < lines.length; i++) {
                    if (!lines[i].startsWith("#EXT-X-STREAM-INF")) continue;
                    String bandwidth = attributes(lines[i]).get("BANDWIDTH");
                    long value = bandwidth == null ? 0 : parseLong(bandwidth);
                    for (int j = i + 1; j < lines.length; j++) {
                        String line = lines[j].trim();
                        if (line.isEmpty() || line.startsWith("#")) continue;
                        if (value > bestBandwidth) {
                            bestBandwidth = value;
                            best = resolve(playlistUrl, line);
                        }
                        break;
                    }
                }
                if (best == null) throw new IOException("no variant in " + playlistUrl);
                return loadPlaylist(best, depth + 1);
            }
            Playlist playlist = new Playlist();
            long sequence = 0;
            double duration = 0;
            Key key = null;
            for (String raw : lines) {
                String line = raw.trim();
                if (line.isEmpty()) continue;
                if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    sequence = parseLong(line.substring("#EXT-X-MEDIA-SEQUENCE:".length()));
                } else if (line.startsWith("#EXT-X-KEY:")) {
                    Map<String, String> attrs = attributes(line);
                    String method = attrs.get("METHOD");
                    if (method == null || "NONE".equals(method)) {
                        key = null;
                    } else if ("AES-128".equals(method) && attrs.get("URI") != null) {
                        key = new Key(resolve(playlistUrl, attrs.get("URI")), hex(attrs.get("IV")));
                    } else {
                        throw new IOException("unsupported encryption " + method + " in " + playlistUrl);
                    }
                } else if (line.startsWith("#EXT-X-MAP:")) {
                    String uri = attributes(line).get("URI");
                    if (uri != null) playlist.mapUrl = resolve(playlistUrl, uri);
                } else if (line.startsWith("#EXTINF:")) {
                    String value = line.substring("#EXTINF:".length());
                    int comma = value.indexOf(',');
                    try {
                        duration = Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                    } catch (NumberFormatException e) {
                        duration = 0;
                    }
                } else if (!line.startsWith("#")) {
                    playlist.segments.add(new Segment(resolve(playlistUrl, line), key, sequence++, duration));
                    duration = 0;
                }
            }
            return playlist;
        }
    }

    private static final class Playlist {
        final List<Segment> segments = new ArrayList<>();
        String mapUrl;

        double totalDuration() {
            double sum = 0;
            for (Segment segment : segments) sum += segment.duration;
            return sum;
        }
    }

    private static final class Segment {
        final String url;
        final Key key;
        final long sequence;
        final double duration;

        Segment(String url, Key key, long sequence, double duration) {
            this.url = url;
            this.key = key;
            this.sequence = sequence;
            this.duration = duration;
        }
    }

    private static final class Key {
        final String url;
        final byte[] iv;

        Key(String url, byte[] iv) {
            this.url = url;
            this.iv = iv;
        }
    }

    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    private static Map<String, String> attributes(String line) {
        Map<String, String> map = new LinkedHashMap<>();
        int colon = line.indexOf(':');
        Matcher matcher = ATTRIBUTE.matcher(colon >= 0 ? line.substring(colon + 1) : line);
        while (matcher.find()) {
            String value = matcher.group(2);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            map.put(matcher.group(1), value);
        }
        return map;
    }

    private static String resolve(String base, String reference) throws IOException {
        HttpUrl baseUrl = HttpUrl.parse(base);
        HttpUrl resolved = baseUrl == null ? HttpUrl.parse(reference) : baseUrl.resolve(reference);
        if (resolved == null) throw new IOException("bad URL " + reference + " in " + base);
        return resolved.toString();
    }

    private static byte[] hex(String value) {
        if (value == null) return null;
        String digits = value.startsWith("0x") || value.startsWith("0X") ? value.substring(2) : value;
        if (digits.length() > 32) digits = digits.substring(digits.length() - 32);
        while (digits.length() < 32) digits = "0" + digits;
        byte[] bytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The app's header rule: the "k=>v" pairs of headers ("||"-separated) are sent only when one
     * of the "||"-separated issethead patterns matches the whole URL.
     */
    static Map<String, String> headersFor(String url, String headers, String issethead) {
        Map<String, String> result = new LinkedHashMap<>();
        if (url == null || headers == null || issethead == null) return result;
        boolean matches = false;
        for (String pattern : issethead.split(Pattern.quote("||"), -1)) {
            try {
                if (Pattern.compile(pattern).matcher(url).matches()) matches = true;
            } catch (RuntimeException badPattern) {
                // A pattern that does not compile matches nothing.
            }
        }
        if (!matches) return result;
        for (String pair : headers.split(Pattern.quote("||"), -1)) {
            String[] parts = pair.split(Pattern.quote("=>"), -1);
            if (parts.length == 2) result.put(parts[0], parts[1]);
        }
        return result;
    }

    private static void writeLocalPlaylist(File file, double duration) throws IOException {
        String text = "#EXTM3U\n"
                + "#EXT-X-VERSION:3\n"
                + "#EXT-X-TARGETDURATION:" + (long) Math.ceil(duration) + "\n"
                + "#EXT-X-MEDIA-SEQUENCE:0\n"
                + String.format(Locale.US, "#EXTINF:%.3f,\n", duration)
                + "play.ts\n"
                + "#EXT-X-ENDLIST\n";
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void copy(File from, OutputStream out) throws IOException {
        try (InputStream in = new java.io.FileInputStream(from)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    private static boolean isNoSpace(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            String message = t.getMessage();
            if (message != null && (message.contains("ENOSPC") || message.contains("No space left"))) return true;
        }
        return false;
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        file.delete();
    }
}
