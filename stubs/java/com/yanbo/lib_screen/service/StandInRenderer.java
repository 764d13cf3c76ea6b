// Stand-in for the lib_screen DLNA cast module: an in-process media renderer that records what it was told to play and keeps a play clock.
package com.yanbo.lib_screen.service;

import android.os.SystemClock;

import com.yanbo.lib_screen.entity.RemoteItem;
import com.yanbo.lib_screen.utils.VMDate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the AVTransport commands a DLNA renderer takes (set URI, play, pause, stop, seek) and keeps
 * their log, the current media and the play position. It plays nothing: the position is a clock
 * that runs while the state is PLAYING.
 */
public final class StandInRenderer {
    public static final String TRANSITIONING = "TRANSITIONING";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSED_PLAYBACK = "PAUSED_PLAYBACK";
    public static final String STOPPED = "STOPPED";

    private final String friendlyName;
    private final List<String> commands = new ArrayList<>();
    private String currentUri;
    private String currentTitle;
    private long durationSeconds;
    private String state = STOPPED;
    private long positionMs;
    private long playingSince = -1;

    public StandInRenderer(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public synchronized void setAVTransportURI(RemoteItem item) {
        commands.add("SetAVTransportURI " + item.getUrl());
        currentUri = item.getUrl();
        currentTitle = item.getTitle();
        durationSeconds = VMDate.fromTimeString(item.getDuration());
        if (durationSeconds == 0) learnDuration(currentUri);
        positionMs = 0;
        playingSince = -1;
        state = STOPPED;
    }

    /** Throws IllegalStateException when no media was set. */
    public synchronized void play() {
        commands.add("Play");
        if (currentUri == null) throw new IllegalStateException("no media set");
        if (!PLAYING.equals(state)) {
            playingSince = SystemClock.elapsedRealtime();
            state = PLAYING;
        }
    }

    public synchronized void pause() {
        commands.add("Pause");
        if (currentUri == null) throw new IllegalStateException("no media set");
        positionMs = positionMs();
        playingSince = -1;
        state = PAUSED_PLAYBACK;
    }

    public synchronized void stop() {
        commands.add("Stop");
        positionMs = 0;
        playingSince = -1;
        state = STOPPED;
    }

    public synchronized void seek(long seconds) {
        commands.add("Seek " + VMDate.toTimeString((int) seconds));
        if (currentUri == null) throw new IllegalStateException("no media set");
        positionMs = Math.max(seconds, 0) * 1000;
        if (playingSince >= 0) playingSince = SystemClock.elapsedRealtime();
    }

    /**
     * What a renderer learns by opening the media: the length of an HLS playlist that ends (the sum of its
     * segments), fetched off the caller's thread. A live playlist, or any other media, keeps no length.
     */
    private void learnDuration(String uri) {
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(uri).build()).execute()) {
                String text = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                if (!text.startsWith("#EXTM3U") || !text.contains("#EXT-X-ENDLIST")) return;
                double seconds = 0;
                for (String line : text.split("\n")) {
                    if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                }
                synchronized (this) {
                    if (uri.equals(currentUri)) durationSeconds = Math.round(seconds);
                }
            } catch (IOException | RuntimeException e) {
                // no length: the media could not be read
            }
        }, "renderer-probe").start();
    }

    /** Every command received, oldest first, e.g. "SetAVTransportURI http://…", "Play", "Seek 00:01:00". */
    public synchronized List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    public synchronized String getCurrentUri() {
        return currentUri;
    }

    public synchronized String getCurrentTitle() {
        return currentTitle;
    }

    /** TRANSITIONING, PLAYING, PAUSED_PLAYBACK or STOPPED; a known duration that runs out stops it. */
    public synchronized String getTransportState() {
        positionMs();
        return state;
    }

    public synchronized long getDurationSeconds() {
        return durationSeconds;
    }

    public synchronized long getPositionSeconds() {
        return positionMs() / 1000;
    }

    private long positionMs() {
        if (playingSince < 0) return positionMs;
        long now = SystemClock.elapsedRealtime();
        long position = positionMs + (now - playingSince);
        if (durationSeconds > 0 && position >= durationSeconds * 1000) {
            positionMs = durationSeconds * 1000;
            playingSince = -1;
            state = STOPPED;
            return positionMs;
        }
        return position;
    }
}
