/*
 * Abstract FrameLayout video view that drives a MediaInterface through an integer state machine
 * and reports playback events to an optional VideoInnerInterface listener. setUp stores the data
 * source and player class and drops to the wait state. startVideo then registers the view as the
 * one current video, which resets the previous one, creates a DefaultMediaInterface, attaches a
 * SurfaceView or TextureView render target, requests audio focus and keeps the screen on. Player
 * callbacks (onPrepared, onInfo, onSeekCompleted, onAutoCompletion, onError, onVideoSizeChanged)
 * advance the state, seek to a resume or saved position, and start or cancel a 300 ms progress
 * timer. Fullscreen moves the view between its recorded parent and the activity's decor view.
 */
package com.zaltelio.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zaltelio.utils.log.Log2;
import com.zaltelio.utils.video.surface.UBiXSurfaceView;
import com.zaltelio.utils.video.texture.UBiXTextureView;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class UBiXVideoAbstract extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * gotoScreenFullscreen appends the old parent here; gotoScreenNormal re-adds the view into
     * getLast() and then calls pop(), which removes the head, so the two refer to the same entry
     * while the list holds a single parent.
     */
    public LinkedList<ViewGroup> CONTAINER_LIST = new LinkedList<>(); // 进入全屏前的父容器
    /**
     * Shared by every instance and held weakly, so a detached view can still be collected;
     * setCurrentVideo resets whatever it points to before replacing it.
     */
    public static WeakReference<UBiXVideoAbstract> CURRENT_VIDEO; // 当前的视频

    /**
     * onMeasure treats SCREEN_FULLSCREEN and SCREEN_WINDOW_LIST alike, skipping aspect-ratio
     * sizing, while setScreen has branches for the first two modes alone.
     */
    public static final int SCREEN_NORMAL = 0; // 普通
    public static final int SCREEN_FULLSCREEN = 1; // 全屏
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_LIST = 3;

    /**
     * The state field holds one of these; setState dispatches on it, and the progress tick,
     * position queries and changePlayState all branch on it.
     */
    public static final int STATE_IDLE = -1; // 静止，闲置
    public static final int STATE_WAIT = 0; //静止, 加载完毕
    public static final int STATE_PREPARING = 1; //正在加载
    public static final int STATE_PREPARING_CHANGING_URL = 2;
    /**
     * Set by onPrepared when the view is not covered; onStatePlaying seeks or starts the player
     * from this state and merely relabels from any other.
     */
    public static final int STATE_PREPARED = 3;
    public static final int STATE_PLAYING = 4; //播放中
    public static final int STATE_PAUSE = 5; // 暂停中
    public static final int STATE_AUTO_COMPLETE = 6; // 播放完毕
    public static final int STATE_ERROR = 7; // 错误
    /**
     * Set by onVideoSkip; setState has no case for it, so passing it there changes the field and
     * nothing else.
     */
    public static final int STATE_SKIP = 8; // 跳过

    /**
     * Orientation values applied by the fullscreen transitions; they are static, so a change
     * affects every view.
     */
    public static int NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public static int FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    public static boolean TOOL_BAR_EXIST = true;
    /**
     * Static, and 0 (the adapter type) until changed; setVideoImageDisplayType writes it for all
     * instances at once.
     */
    public static int VIDEO_IMAGE_DISPLAY_TYPE;

    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER = 0; // 适配窗口
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT = 1;
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP = 2;
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL = 3;

    public static final int VIDEO_IMAGE_DISPLAY_TYPE_AUTO_SCALE = 4;// 按照本身和宽高比进行调整

    // 渲染类型
    public static final int DISPLAY_WITH_SURFACE_VIEW = 0;
    public static final int DISPLAY_WITH_TEXTURE_VIEW = 1;

    public static boolean SAVE_PROGRESS; // 保存播放进度 全局

    /**
     * Set by setUp or changeUrl; its current URL keys the saved progress, so methods that read it
     * need setUp to have run first.
     */
    public VideoDataSource jzDataSource;
    public int state = -1; // 开始 -1 状态
    /**
     * Starts at -1, which is neither normal nor fullscreen, so onMeasure applies ratio sizing
     * until setUp or setScreen assigns a mode.
     */
    public int screen = -1;
    public UBiXSurfaceView surfaceView;
    public UBiXTextureView textureView; // 多渲染通道
    /**
     * Recreated by every startProgressTimer call, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    public Timer UPDATE_PROGRESS_TIMER;
    public float dx;
    public float dy;
    public float ux;
    public float uy;
    /**
     * Screen size is read once in init from the display metrics and is not refreshed afterwards.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    public AudioManager mAudioManager;
    public UBiXVideoAbstract.ProgressTimerTask mProgressTimerTask;

    /**
     * When widthRatio and heightRatio are both nonzero, onMeasure derives the height from the
     * measured width; either one at 0 falls back to normal FrameLayout measuring.
     */
    public int widthRatio = 0;
    public int heightRatio = 0;
    /**
     * Applied to the render views in onVideoSizeChanged, and only when nonzero.
     */
    public int videoRotation = 0;
    public MediaInterface mediaInterface;

    /**
     * Stored by setUp and handed on to the fullscreen clone; startVideo and restartVideo construct
     * DefaultMediaInterface directly.
     */
    public Class mediaInterfaceClass;
    /**
     * Stamped by gotoScreenNormal; a setUp arriving within 200 ms of this time returns without
     * effect.
     */
    public long gobakFullscreenTime = 0;

    public VideoInnerInterface videoInnerListener;

    public boolean isShowPlayButton = false; // 是否显示开始按钮
    public boolean autoPlay = false;

    /**
     * Hash of the data source given to setUp; in this class it appears in log lines.
     */
    public int adHashCode;

    public FeedNativeListener feedNativeListener;

    public boolean isCanRePlay = false;

    public static long lastAutoFullscreenTime = 0;
    public static int ON_PLAY_PAUSE_TMP_STATE;

    public boolean isMuted = false;

    /**
     * Tracked beside state but, within this class, assigned by init, onStateWait and startVideo;
     * startProgressTimer reads it.
     */
    public int currentState = STATE_IDLE;

    public int displayViewType = 0; // 默认使用 SurfaceView

    /**
     * One instance per view, so the focus requested in startVideo is the same listener later
     * abandoned in reset and the completion paths.
     */
    private UBiXVideoAbstract.AudioFocusListener audioFocusChangeListener;

    /**
     * Becomes true when rendering starts (onInfo) or when onStatePlaying(true) runs.
     */
    public boolean isRealPlaying;

    /**
     * Passed to isCoverView in onPrepared; null unless a caller sets it.
     */
    public ArrayList<Integer> coveredWhiteList = null; // 需要开放的类型

    /**
     * Set by onAutoCompletion; once true, notifyVideoResume returns without restarting playback.
     */
    public boolean playOnce = false;

    /**
     * Milliseconds to resume from: captured on pause or early completion and given by changeUrl;
     * onStatePlaying() seeks to it and notifyVideoResume reports it.
     */
    private long resumePosition = 0;

    /**
     * AUDIOFOCUS_GAIN restarts playback only when this is true.
     */
    public boolean isVisible;

    public UBiXVideoAbstract(Context context) {
        super(context);
        init(context);
    }

    public UBiXVideoAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Runs from both constructors, so every instance starts idle with its screen size and focus
     * listener ready before startVideo needs them.
     */
    public void init(Context context) {
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        Log2.info("init width:" + mScreenWidth + "---height:" + mScreenHeight);
        state = STATE_IDLE;
        currentState = STATE_IDLE;
        audioFocusChangeListener = new UBiXVideoAbstract.AudioFocusListener(UBiXVideoAbstract.this);
    }

    public boolean isCoverView() {
        return false;
    }

    /**
     * Subclass hook; returning true makes onPrepared skip the move to PREPARED and the start or
     * seek that follows.
     */
    public boolean isCoverView(List<Integer> coveredWhiteList) {
        return false;
    }


    /**
     * The convenience overloads all end in the three-argument setUp, defaulting to SCREEN_NORMAL
     * and DefaultMediaInterface.
     */
    public void setUp(String url, String title) {
        setUp(new VideoDataSource(url, title), SCREEN_NORMAL);
    }

    public void setUp(String url, String title, int screen) {
        setUp(new VideoDataSource(url, title), screen);
    }

    public void setUp(VideoDataSource jzDataSource, int screen) {
        setUp(jzDataSource, screen, DefaultMediaInterface.class);
    }

    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        setUp(new VideoDataSource(url, title), screen, mediaInterfaceClass);
    }

    /**
     * Example: gobakFullscreenTime 1000 and a current time of 1150 gives 150, below 200, so the
     * call returns and keeps the old source; otherwise it records source, mode and player class
     * and drops to STATE_WAIT, which stops any running player.
     */
    public void setUp(VideoDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        if (System.currentTimeMillis() - gobakFullscreenTime < 200) {
            return;
        }
        this.jzDataSource = jzDataSource;

        this.screen = screen;
        adHashCode = jzDataSource.hashCode();
        this.mediaInterfaceClass = mediaInterfaceClass;
        onStateWait();
    }

    /**
     * Values other than SCREEN_NORMAL and SCREEN_FULLSCREEN leave screen unchanged.
     */
    public void setScreen(int screen) {
        switch (screen) {
            case SCREEN_NORMAL:
                setScreenNormal();
                break;
            case SCREEN_FULLSCREEN:
                setScreenFullscreen();
                break;
        }
    }

    public void setScreenNormal() {
        this.screen = SCREEN_NORMAL;
    }

    public void setScreenFullscreen() {
        this.screen = SCREEN_FULLSCREEN;
    }


    /**
     * The field is written before dispatching, so handlers see the new value; for STATE_PLAYING
     * this means onStatePlaying finds PLAYING rather than PREPARED and neither seeks nor starts
     * the player, leaving that to the caller.
     */
    public void setState(int state) {
        this.state = state;
        setState(state, 0, 0);
    }

    /**
     * url_key and seek matter for STATE_PREPARING_CHANGING_URL alone, which goes through
     * changeUrl(int, long); IDLE and PREPARING hit empty cases, and PREPARED or SKIP match no
     * case.
     */
    public void setState(int state, int url_key, int seek) {
        Log2.info("state:" + state);
        switch (state) {
            case STATE_IDLE:
                break;
            case STATE_WAIT:
                onStateWait();
                break;
            case STATE_PREPARING:
                break;
            case STATE_PREPARING_CHANGING_URL:
                changeUrl(url_key, seek);
                break;
            case STATE_PLAYING:
                onStatePlaying(false);
                break;
            case STATE_PAUSE:
                onStatePause();
                break;
            case STATE_AUTO_COMPLETE:
                onStateAutoComplete();
                break;
            case STATE_ERROR:
                onStateError();
                break;
        }
    }

    /**
     * The field is static, so this changes the type seen by every instance; requestLayout asks
     * this view to measure again.
     */
    public void setVideoImageDisplayType(int type) {
        this.VIDEO_IMAGE_DISPLAY_TYPE = type;
        this.requestLayout();
    }

    public void setDisplayViewType(int type) {
        this.displayViewType = type;
    }

    /**
     * When afterVideo is already the current video, as on a second startVideo of the same view,
     * its own reset runs first, saving progress and stopping its player before the reference is
     * renewed.
     */
    public void setCurrentVideo(UBiXVideoAbstract afterVideo) {
        try {
            if (CURRENT_VIDEO != null && CURRENT_VIDEO.get() != null) {
                CURRENT_VIDEO.get().reset();
            }
            CURRENT_VIDEO = new WeakReference<>(afterVideo);
        } catch (Exception e) {
            Log2.error(e.toString());
        }
    }

    /**
     * Before startVideo mediaInterface is null; the resulting exception is caught and logged,
     * leaving isMuted set for the next start(isMuted) call.
     */
    public void setMute(boolean mute) {
        try {
            isMuted = mute;
            if (isMuted) {
                mediaInterface.setVolume(0, 0);
            } else {
                mediaInterface.setVolume(1f, 1f);
            }
        } catch (Exception e) {
            Log2.error(e.toString());
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Records the flag alone; it takes effect when the player is next started with start(isMuted).
     */
    public void setIsMuteStart(boolean isMuted) {
        this.isMuted = isMuted;
    }

    public void setIsShowPlayButton(boolean isShowPlayButton) {
        this.isShowPlayButton = isShowPlayButton;
    }

    public void setOnNativeListener(FeedNativeListener onNativeListener) {
        this.feedNativeListener = onNativeListener;
    }


    public void setCanRePlay(boolean canRePlay) {
        isCanRePlay = canRePlay;
    }

    public void setVideoViewListener(VideoInnerInterface videoInnerListener) {
        this.videoInnerListener = videoInnerListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fullscreen and list modes fill whatever the parent offers and skip the ratio sizing
        // below.
        if (screen == SCREEN_FULLSCREEN || screen == SCREEN_WINDOW_LIST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (widthRatio != 0 && heightRatio != 0) {
            // 按宽高比计算高度，并让第一个子 View 同尺寸
            int specWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width spec of 1080 with widthRatio 16 and heightRatio 9 gives 1080 * 9 /
            // 16 = 607.5, truncated to 607.
            int specHeight = (int) ((float) specWidth * heightRatio / widthRatio);
            setMeasuredDimension(specWidth, specHeight);
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY);
            int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY);
            // Requires at least one child when both ratios are set, since getChildAt(0) is
            // measured directly; other children are not measured here.
            getChildAt(0).measure(childWidthMeasureSpec, childHeightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Replaces any earlier surface view so repeated starts keep one, and binds the current
     * mediaInterface as its callback, so it must run after startVideo creates the player.
     */
    private void addSurfaceView() {
        Log2.info("addSurfaceView [" + adHashCode + "] ");

        if (surfaceView != null) {
            removeView(surfaceView);
        }
        surfaceView = new UBiXSurfaceView(getContext().getApplicationContext());
        surfaceView.setSurfaceViewCallback(mediaInterface);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        addView(surfaceView, layoutParams);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Same pattern as addSurfaceView, with the player registered as the texture's
     * SurfaceTextureListener.
     */
    private void addTextureView() {
        Log2.info("addTextureView [" + adHashCode + "] ");

        if (textureView != null) {
            removeView(textureView);
        }
        textureView = new UBiXTextureView(getContext().getApplicationContext());
        textureView.setSurfaceTextureListener(mediaInterface);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        addView(textureView, layoutParams);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Sets both state fields, stops the progress timer and stops the player when one exists;
     * setUp, reset and onCompletion all pass through here.
     */
    public void onStateWait() {
        Log2.info("onStateNormal " + " [" + this.hashCode() + "] ");
        state = STATE_WAIT;
        currentState = STATE_WAIT;
        cancelProgressTimer();
        if (mediaInterface != null) {
            mediaInterface.stop();
        }
    }

    /**
     * Reports extra 0 and the new state value to the listener; currentState is left unchanged.
     */
    public void onStateError() {
        Log2.info("onStateError " + " [" + this.hashCode() + "] ");
        state = STATE_ERROR;
        cancelProgressTimer();
        if (videoInnerListener != null) {
            videoInnerListener.onVideoPlayError(0, state);
        }
    }

    /**
     * isFinished stops onSeekCompleted from restarting playback, and clearing autoPlay lets a
     * later transient focus loss pause the player.
     */
    public void onStateAutoComplete() {
        Log2.info("onStateAutoComplete " + " [" + this.hashCode() + "] ");
        state = STATE_AUTO_COMPLETE;
        cancelProgressTimer(); // 会影响进度条回调， 看情况是否需要！

        if (videoInnerListener != null) {
            videoInnerListener.onVideoPlayCompleted(0);
        }
        isFinished = true;
        autoPlay = false;
    }

    public boolean isFinished;

    public void onInfo(int what, int extra) {
        Log2.info("onInfo what - " + what + " extra - " + extra);
        // Rendering start marks frames on screen; from prepared, playing or URL-changing states it
        // calls onStatePlaying(true), which starts the progress timer.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            isRealPlaying = true;

            if (state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PREPARING_CHANGING_URL) {
                onStatePlaying(true);
            }
        }
    }

    public void onError(int what, int extra) {
        Log2.info("onError " + what + " - " + extra + " [" + this.hashCode() + "] ");
        // Codes 38 and -38 in either argument, and an extra of -19, are logged without changing
        // state; any other pair reports an error and stops the player, which must exist.
        if (what != 38 && extra != -38 && what != -38 && extra != 38 && extra != -19) {
            onStateError();
            mediaInterface.stop();
        }
    }

    /**
     * Runs on the Timer's thread, so each tick is posted to the view's Handler; getHandler returns
     * null while the view is detached, and that tick is dropped.
     */
    public class ProgressTimerTask extends TimerTask {
        @Override
        public void run() {
            Handler handler = getHandler();
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Ticks outside STATE_PLAYING do nothing, so a pause leaves the timer running
                    // harmlessly until it is cancelled.
                    if (state == STATE_PLAYING) {
                        long position = getCurrentPositionWhenPlaying();
                        long duration = getDuration();
                        // A zero duration is replaced by 1 to avoid division by zero; e.g.
                        // position 45000 of 90000 gives 50, while position 3 with duration 0 gives
                        // 300.
                        int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                        onProgress(progress, position, duration);
                        // 回调
                        if (videoInnerListener != null) {
                            videoInnerListener.onVideoProgressUpdate(progress, position, duration);
                        }
                    }
                }
            });
        }
    }

    /**
     * Empty hook for subclasses, called on each playing tick before the listener.
     */
    public void onProgress(int progress, long position, long duration) {

    }

    // 获取播放的时间
    public long getCurrentPositionWhenPlaying() {
        long position = 0;
        // Returns 0 outside PLAYING and PAUSE, or when the player throws IllegalStateException;
        // callers that save progress therefore store 0 in those cases.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            try {
                position = mediaInterface.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return position;
    }

    // 获取视频总时长
    public long getDuration() {
        // Queried whatever the state; an IllegalStateException yields 0.
        long duration = 0;
        try {
            duration = mediaInterface.getDuration();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return duration;
    }

    public void onStatePlaying(boolean isRealPlaying) {
        Log2.info("onStatePlaying  [" + this.hashCode() + "]   isRealPlaying" + isRealPlaying);
        // From PREPARED, a saved progress for the current URL is sought first and onSeekCompleted
        // starts playback; with none the player starts directly and the start is reported. From
        // any other state this just relabels the state as PLAYING.
        if (state == STATE_PREPARED) {
            long position = VideoUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
            if (position != 0) {
                Log2.info("onStatePlaying1  position:" + position);
                mediaInterface.seekTo(position);
            } else {
                Log2.info("onStatePlaying2  position:" + position);
                mediaInterface.start(isMuted);
                if (videoInnerListener != null) {
                    videoInnerListener.onVideoPlayStarted(0);
                }
            }
        }
        state = STATE_PLAYING;

        // Only the rendering-start path passes true; that marks real playback and starts the
        // progress timer.
        if (isRealPlaying) {
            Log2.info("onStatePlaying333  [" + this.hashCode() + "]   isRealPlaying" + isRealPlaying);
            this.isRealPlaying = true;
            startProgressTimer();
        }
    }

    // 开始渲染后的状态
    public void onStatePlaying() {
        Log2.info("onStatePlaying  [" + this.hashCode() + "] ");
        // Same rule as above, but the position comes from resumePosition, which is captured on
        // pause or completion or given by changeUrl, not from saved progress.
        if (state == STATE_PREPARED) {
            long position = resumePosition;
            if (position != 0) {
                Log2.info("onStatePlaying0  position:" + position);
                if (videoInnerListener != null) {
                    videoInnerListener.onVideoResume((int) position);
                }
                mediaInterface.seekTo(position);
            } else {
                Log2.info("onStatePlaying01  position:" + position);
                mediaInterface.start(isMuted);
                if (videoInnerListener != null) {
                    videoInnerListener.onVideoPlayStarted(0);
                }
            }
        }
        state = STATE_PLAYING;
    }

    public void onStatePause() {
        Log2.info("onStatePause  [" + this.hashCode() + "] ");
        // The position is read before the state changes because the read returns 0 outside PLAYING
        // and PAUSE; the player itself is paused by the caller, as in changePlayState and
        // notifyVideoPause.
        resumePosition = getCurrentPositionWhenPlaying();

        state = STATE_PAUSE;
        if (videoInnerListener != null) {
            videoInnerListener.onVideoPause(0);
        }
    }

    /**
     * Resumes playback after the seek issued by onStatePlaying, unless the video has already
     * finished.
     */
    public void onSeekCompleted() {
        if (!isFinished) {
            mediaInterface.start(isMuted);
        }
    }

    /**
     * Forwards the decoded size, and the rotation when nonzero, to each render view that has been
     * created.
     */
    public void onVideoSizeChanged(int w, int h) {
        Log2.info("onVideoSizeChanged  [" + this.hashCode() + "] ");

        if (textureView != null) {
            if (videoRotation != 0) {
                textureView.setRotation(videoRotation);
            }
            textureView.setVideoSize(w, h);
        }

        if (surfaceView != null) {
            if (videoRotation != 0) {
                surfaceView.setRotation(videoRotation);
            }
            surfaceView.setVideoSize(w, h);
        }

    }

    public void onPrepared() {
        Log2.info("onPrepared  [" + this.hashCode() + "] ");

        // When not covered the state goes PREPARED and straight on to PLAYING through
        // onStatePlaying(), which seeks or starts.
        if (!isCoverView(coveredWhiteList)) {
            state = STATE_PREPARED;
            onStatePlaying();
        }
        Log2.info("play current url:" + jzDataSource.getCurrentUrl());

        // A substring test on the lowercased URL text, so any URL containing mp3, wma, aac, m4a or
        // wav anywhere, e.g. in a path segment, counts; onStatePlaying(false) then sets PLAYING
        // without starting the timer.
        if (jzDataSource.getCurrentUrl().toString().toLowerCase().contains("mp3") ||
                jzDataSource.getCurrentUrl().toString().toLowerCase().contains("wma") ||
                jzDataSource.getCurrentUrl().toString().toLowerCase().contains("aac") ||
                jzDataSource.getCurrentUrl().toString().toLowerCase().contains("m4a") ||
                jzDataSource.getCurrentUrl().toString().toLowerCase().contains("wav")) {
            onStatePlaying(false);
        }
    }

    // 保存播放
    public void onAutoCompletion(boolean complete) {
        // An early completion keeps the current position; a full completion stores 0.
        // The saved progress is then reset to 0, so the next prepare starts from the beginning
        // instead of seeking.
        if (complete == false) {
            resumePosition = getCurrentPositionWhenPlaying();
        } else {
            resumePosition = 0;
        }
        // Once set, notifyVideoResume no longer restarts this video.
        playOnce = true;
        Log2.info("onAutoCompletion  [" + this.hashCode() + "] " + resumePosition);

        cancelProgressTimer();
        onStateAutoComplete();
        try {
            // mAudioManager is the one stored by startVideo; if the view never started it is null
            // and the exception is caught, and a failure in clearFlags also skips abandoning
            // focus.
            VideoUtils.getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            mAudioManager.abandonAudioFocus(audioFocusChangeListener);
        } catch (Exception e) {
            Log2.error(e.toString());
        }
        VideoUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
    }

    /**
     * Full teardown: saves progress while playing or paused, drops to WAIT, stops the player and
     * detaches both render views, then abandons focus via a freshly fetched AudioManager and
     * clears keep-screen-on. Saving must precede onStateWait, since the position read returns 0
     * once the state is WAIT.
     */
    public void onCompletion() {
        //save position
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            VideoUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
        }

        cancelProgressTimer();
        onStateWait();

        mediaInterface.stop();

        if (textureView != null) {
            removeView(textureView);
        }
        if (surfaceView != null) {
            removeView(surfaceView);
        }

        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(audioFocusChangeListener);

        try {
            VideoUtils.getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Throwable throwable) {
            Log2.error(throwable.toString());
        }
    }

    /**
     * Static, and holds the view through a SoftReference, so the registered listener does not keep
     * the view strongly reachable.
     */
    public static class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        public SoftReference<UBiXVideoAbstract> videoRef;

        public AudioFocusListener(UBiXVideoAbstract videoView) {
            videoRef = new SoftReference<>(videoView);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Log2.info("AUDIOFOCUS_GAIN" + " [" + this.hashCode() + "]");
                    try {
                        // Focus gain resumes a visible view that is not already playing; it writes
                        // the state directly rather than calling onStatePlaying, so no listener
                        // callback or timer start happens here.
                        if (videoRef != null && videoRef.get() != null && videoRef.get().state != STATE_PLAYING && videoRef.get().isVisible) {
                            videoRef.get().state = STATE_PLAYING;
                            videoRef.get().mediaInterface.start(videoRef.get().isMuted);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Log2.info("AUDIOFOCUS_LOSS" + " [" + this.hashCode() + "]");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    try {
                        // Transient loss pauses a playing view only while autoPlay is false;
                        // permanent loss and ducking are logged and otherwise ignored.
                        if (videoRef != null && videoRef.get() != null && videoRef.get().state == STATE_PLAYING && !videoRef.get().autoPlay) {
                            videoRef.get().state = STATE_PAUSE;
                            videoRef.get().mediaInterface.pause();
                            Log2.info("AUDIOFOCUS_LOSS_TRANSIENT pause play true");
                        } else {
                            Log2.info("AUDIOFOCUS_LOSS_TRANSIENT pause play -" + "false");
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Log2.info("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK" + " [" + this.hashCode() + "]");
                    break;
            }
        }
    }

    /**
     * Empty hook for subclasses.
     */
    public void setBufferProgress(int percent) {
    }

    public void onVideoSkip() {
        Log2.info("videoSkip " + " [" + this.hashCode() + "] ");
        // The state becomes SKIP before the listener call, so the reported position from
        // getCurrentPositionWhenPlaying is 0.
        state = STATE_SKIP;
        cancelProgressTimer(); // 会影响进度条回调， 看情况是否需要！

        if (videoInnerListener != null) {
            videoInnerListener.onVideoSkipped(0, getCurrentPositionWhenPlaying());
        }
        try {
            mediaInterface.stop();
        } catch (Exception e) {
            Log2.error(e.toString());
        }
    }

    public void startProgressTimer() {
        Log2.info("---startProgressTimer" + currentState);

        // Skipped when currentState is STATE_AUTO_COMPLETE; otherwise the old timer is cancelled
        // first so ticks never double up.
        if (currentState == STATE_AUTO_COMPLETE) {
            return;
        }
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new ProgressTimerTask();
        // First tick is immediate, then every 300 ms.
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    /**
     * Works when no timer exists yet; the fields keep the cancelled objects until
     * startProgressTimer replaces them.
     */
    public void cancelProgressTimer() {
        Log2.info("---cancelProgressTimer");

        if (UPDATE_PROGRESS_TIMER != null) {
            UPDATE_PROGRESS_TIMER.cancel();
        }
        if (mProgressTimerTask != null) {
            mProgressTimerTask.cancel();
        }
    }

    /**
     * 获取播放状态
     */
    public int getState() {
        return state;
    }

    public void changePlayState() {
        Log2.info("state:" + state);
        // A toggle: IDLE or WAIT starts (or starts a preloaded player), PLAYING pauses, PAUSE
        // resumes and AUTO_COMPLETE rebuilds through restartVideo; PREPARING, PREPARED, ERROR and
        // SKIP do nothing.
        if (state == STATE_IDLE || state == STATE_WAIT) {
            try {
                startVideoAfterPreloading();
            } catch (Exception e) {
                Log2.error(e.toString());
            }
        } else if (state == STATE_PLAYING) {
            try {
                // onStatePause runs before pause so the position is captured while the player
                // still reports it.
                onStatePause();
                mediaInterface.pause();
            } catch (Exception e) {
                Log2.error(e.toString());
            }
        } else if (state == STATE_PAUSE) {
            try {
                // From PAUSE onStatePlaying(false) just relabels the state, so the explicit start
                // is what resumes playback.
                onStatePlaying(false);
                mediaInterface.start(isMuted);
            } catch (Exception e) {
                Log2.error(e.toString());
            }
        } else if (state == STATE_AUTO_COMPLETE) {
            try {
                restartVideo();
            } catch (Exception e) {
                Log2.error(e.toString());
            }
        }
    }

    public static void startFullscreenDirectly(Context context, Class _class,
                                               String url, String title) {
        // Wraps url and title in a VideoDataSource.
        startFullscreenDirectly(context, _class, new VideoDataSource(url, title));
    }

    /**
     * Creates an instance of _class reflectively, which needs a public (Context) constructor, adds
     * it full-size to the activity decor view after hiding system UI and action bar and forcing
     * FULLSCREEN_ORIENTATION, then sets it up fullscreen and starts it. Reflection failures are
     * printed or dropped without feedback.
     */
    public static void startFullscreenDirectly(Context context, Class _class, VideoDataSource jzDataSource) {
        Log2.debug("startFullscreenDirectly");
        VideoUtils.hideSystemUi(context);
        VideoUtils.setRequestedOrientation(context, FULLSCREEN_ORIENTATION);
        VideoUtils.hideActionBar(context);
        ViewGroup vg = (ViewGroup) (VideoUtils.getActivity(context)).getWindow().getDecorView();

        UBiXVideoAbstract jzvd = null;
        try {
            Constructor<UBiXVideoAbstract> constructor = _class.getConstructor(Context.class);
            jzvd = constructor.newInstance(context);
            vg.addView(jzvd, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            jzvd.setUp(jzDataSource, SCREEN_FULLSCREEN);
            jzvd.startVideo();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    public void startVideo() {
        // Must follow setUp, since jzDataSource is read here; the player is created before the
        // render view because the render view registers it as its callback, and the state ends at
        // PREPARING awaiting onPrepared.
        Log2.info("startVideo [" + this.hashCode() + "]" + "--" + adHashCode + "--" + jzDataSource.url.toString());

        setCurrentVideo(this); // 添加至全局变量
        try {
            mediaInterface = new DefaultMediaInterface(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (displayViewType == DISPLAY_WITH_SURFACE_VIEW) {
            addSurfaceView();
        } else {
            addTextureView();
        }

        mAudioManager = (AudioManager)
                getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Requests transient focus on the music stream with the shared listener, which reset and
        // the completion paths abandon.
        mAudioManager.requestAudioFocus(audioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        try {
            VideoUtils.getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            Log2.error(e.toString());
        }
        state = STATE_PREPARING;
        currentState = STATE_PREPARING;
        Log2.info("onStatePreparing  [" + this.hashCode() + "] ");
    }

    /**
     * Same sequence as startVideo but leaves currentState unchanged; changePlayState calls it
     * after completion.
     */
    public void restartVideo() {
        Log2.info("startVideo [" + this.hashCode() + "]" + "--" + adHashCode + "---" + jzDataSource.url.toString());

        setCurrentVideo(this); // 添加至全局变量
        try {
            mediaInterface = new DefaultMediaInterface(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (displayViewType == DISPLAY_WITH_SURFACE_VIEW) {
            addSurfaceView();
        } else {
            addTextureView();
        }

        mAudioManager = (AudioManager)
                getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(audioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        try {
            VideoUtils.getActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            Log2.error(e.toString());
        }
        state = STATE_PREPARING;
        Log2.info("onStatePreparing  [" + this.hashCode() + "] ");

    }

    /**
     * When already PREPARED this starts the player without changing the state or starting the
     * timer; otherwise it runs a full startVideo.
     */
    public void startVideoAfterPreloading() {
        if (state == STATE_PREPARED) {
            mediaInterface.start(isMuted);
        } else {
            startVideo();
        }
    }

    public void onStartPlayError() {
        Log2.info("onStartPlayError");
        // reset leaves the state at WAIT, so the call below always takes the startVideo branch.
        reset();
        startVideoAfterPreloading();
    }

    // 重置播放
    public void reset() {
        Log2.info("--reset  [" + this.hashCode() + "] ");
        // Progress is saved before onStateWait, because the position read returns 0 once the state
        // is WAIT.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            VideoUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
        }
        cancelProgressTimer();
        onStateWait();

        AudioManager mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(audioFocusChangeListener);

        try {
            // Keep-screen-on is cleared only when the view's own context is an Activity.
            if (getContext() instanceof Activity) {
                VideoUtils.getActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        } catch (Exception e) {
            Log2.error(e.toString());
        }
        if (mediaInterface != null) {
            mediaInterface.stop();
        }
    }

    /**
     * Wraps url and title in a new VideoDataSource before switching.
     */
    public void changeUrl(String url, String title, long seekToInAdvance) {
        changeUrl(new VideoDataSource(url, title), seekToInAdvance);
    }

    public void changeUrl(VideoDataSource jzDataSource, long seekToInAdvance) {
        // Needs a player from an earlier start, since mediaInterface is used directly; the
        // URL-changing state lasts until startVideo sets PREPARING.
        state = STATE_PREPARING_CHANGING_URL;
        this.jzDataSource = jzDataSource;
        // The display is detached before the player is stopped and released. The new source is
        // then started, and onStatePlaying seeks to seekToInAdvance once it is prepared.
        mediaInterface.setDisplay(null);
        mediaInterface.stop();
        mediaInterface.release();
        resumePosition = seekToInAdvance;
        startVideo();
    }

    /**
     * Switches to another URL of the same data source by index, keeping jzDataSource; setState
     * reaches it with STATE_PREPARING_CHANGING_URL.
     */
    public void changeUrl(int currentUrlIndex, long seekToInAdvance) {
        state = STATE_PREPARING_CHANGING_URL;
        jzDataSource.index = currentUrlIndex;
        mediaInterface.setDisplay(null);

        mediaInterface.stop();
        mediaInterface.release();
        resumePosition = seekToInAdvance;
        startVideo();
    }

    /**
     * Delegates to VideoUtils for the given URL's stored position.
     */
    public void clearSavedProgress(Context context, String url) {
        VideoUtils.clearSavedProgress(context, url);
    }

    public void notifyVideoPause() {
        if (mediaInterface != null) {
            try {
                // Does nothing before a player exists or when already paused; setState runs
                // onStatePause, which records resumePosition while the state reads PAUSE, then the
                // player is paused and the timer stopped.
                if (state != STATE_PAUSE) {
                    setState(STATE_PAUSE);
                    mediaInterface.pause();
                    cancelProgressTimer();
                }
            } catch (Exception e) {
                Log2.info(e.toString());
            }
        }
    }

    public void notifyVideoResume() {
        Log2.debug("onActivityCreated notifyVideoResume mediaInterface=" + mediaInterface);
        if (mediaInterface != null) {
            Log2.debug("onActivityCreated notifyVideoResume " + this);
            try {
                // Completion blocks resuming; otherwise setState(STATE_PLAYING) only relabels, so
                // the explicit start resumes from any state, the listener gets the position saved
                // at pause, and the timer restarts.
                if (playOnce) {
                    return;
                }
                Log2.info("----state:" + getState());
                setState(STATE_PLAYING);
                mediaInterface.start(isMuted);
                if (videoInnerListener != null) {
                    videoInnerListener.onVideoResume((int) resumePosition);
                }
                startProgressTimer();
            } catch (Exception e) {
                Log2.error(e.toString());
            }
        }
    }

    /**
     * Requires a ViewGroup parent; a fresh clone set up with a copy of the source takes this
     * view's place there, the parent is recorded, and this view moves full-size into the decor
     * view.
     */
    public void gotoScreenFullscreen() {
        ViewGroup vg = (ViewGroup) getParent();
        vg.removeView(this);
        cloneAJzvd(vg);
        CONTAINER_LIST.add(vg);
        ViewGroup fullDecorView = (ViewGroup) VideoUtils.getActivity(getContext()).getWindow().getDecorView();
        fullDecorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setScreenFullscreen();
        VideoUtils.hideSystemUi(getContext());
        VideoUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);
        VideoUtils.hideActionBar(getContext());
    }

    public void gotoScreenNormal() {
        // Stamped first so a setUp within 200 ms afterwards is ignored; removeAllViews drops the
        // clone before this view is put back.
        gobakFullscreenTime = System.currentTimeMillis();
        ViewGroup vg = (ViewGroup) (VideoUtils.getActivity(getContext())).getWindow().getDecorView();
        vg.removeView(this);
        CONTAINER_LIST.getLast().removeAllViews();
        CONTAINER_LIST.getLast().addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        CONTAINER_LIST.pop();
        setScreenNormal();
        VideoUtils.showSystemUi(getContext());
        VideoUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);
        VideoUtils.showActionBar(getContext());
    }

    public void cloneAJzvd(ViewGroup vg) {
        try {
            // Needs a public (Context) constructor on the runtime subclass; the clone copies this
            // view's id and is set up in SCREEN_NORMAL after being added. A reflection failure is
            // printed and leaves the parent without a clone.
            UBiXVideoAbstract uBiXVideoAbstract = this.getClass().getConstructor(Context.class).newInstance(getContext());
            uBiXVideoAbstract.setId(getId());
            vg.addView(uBiXVideoAbstract);
            uBiXVideoAbstract.setUp(jzDataSource.copy(), SCREEN_NORMAL, mediaInterfaceClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


}
