/*
 * Drives the detail player's overlay. initView binds the views and routes clicks, and the base
 * controller's callbacks (onPlayStateChanged, onPlayerStateChanged, setProgress,
 * onVisibilityChanged) keep the bars, the loading spinner, the play icon, the seek bar and the
 * time text in step with the player. The public show and hide methods switch between the parsing
 * overlay and the error overlay. Playback is reached through mControlWrapper, which can be null
 * before a player is attached, so only the getters guard against it. Three optional listeners
 * receive button clicks, play/pause presses and progress ticks; onDestroy drops all three and
 * stops the progress and fade-out timers.
 */
package cn.talroro.normal;

import cn.talroro.localvideo.LocalController;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.talroro.R;

import java.util.Timer;

import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Controller of the detail page's player: title and source line, play/pause, seek bar, next,
 * speed, episode and source lists (full screen only), re-parse, danmaku, cast, float window and
 * full screen, plus a "parsing" overlay and an error overlay with feedback and retry. Every button
 * other than play/pause, the seek bar and full screen is reported to the ControllerClickListener.
 */
public class AvVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Key of the speed index (see speedIndex).
     */
    public static final String KEY_SPEED_INDEX = "speed_index";

    /**
     * The player this controller was built for; here it is used only by switchDanmu to show or
     * hide the danmaku layer.
     */
    private final AvVideoView videoView;

    /**
     * Playback is held by a stop ad (no such ad in this build, so it stays false).
     */
    public boolean isPlayStopAd;
    /**
     * A hint covers the player and startPlay() must wait (none in this build, so it stays false).
     */
    public boolean isShowHint;

    /**
     * Index into the speed list of SpeedListDialog (0 = 3.0X ... 6 = 0.5X); -1 means 1.0X.
     */
    private int speedIndex = -1;
    /**
     * Set between onStartTrackingTouch and onStopTrackingTouch; while it is set, setProgress
     * leaves the seek bar and the time text alone so the tick does not pull the thumb away from
     * the finger.
     */
    private boolean isDragging;

    /**
     * Gets playPrepared on STATE_PREPARED and onPlayIng, in seconds, on every progress tick; when
     * it is null both calls are skipped.
     */
    private ControllerPlayIngLisenter playIngLisenter;
    private ControllerPlayClickListener playClickListener;
    /**
     * Receives every registered button except play/pause and full screen; while it is null those
     * clicks do nothing.
     */
    private ControllerClickListener clickListener;

    private View topBar;
    private View bottomBar;
    /**
     * The spinner shows during preparing and buffering; every other play state except completion
     * hides it.
     */
    private View loadingView;
    /**
     * The parsing overlay; its text is also what showPlayErrorView copies into the error overlay.
     */
    private View jiexiView;
    private View errorView;
    public ScrollTextView titleView;
    public TextView sourceView;
    public TextView subtitleView;
    public View countdownLayout;
    public TextView countdownText;
    /**
     * Ticks the countdown (CountdownTimerTask posts a CountdownTask each second); null when none runs.
     */
    public Timer countdownTimer;
    private TextView jiexiText;
    private TextView errorText;
    private TextView timeText;
    private TextView speedText;
    private ImageView playButton;
    private SeekBar seekBar;

    /**
     * The activity becomes the controller's context, and the view is kept for the danmaku switch.
     */
    public AvVideoController(@NonNull AvVideoView videoView, @NonNull Activity activity) {
        super(activity);
        this.videoView = videoView;
    }

    @Override
    protected int getLayoutId() {
        // initView looks up all of its ids in this layout; a missing id makes findViewById return
        // null, and the following setOnClickListener then throws.
        return R.layout.layout_av_video_controller;
    }

    @Override
    protected void initView() {
        // The base controller's own setup runs first, before this subclass binds its views.
        super.initView();
        topBar = findViewById(R.id.av_top_bar);
        bottomBar = findViewById(R.id.av_bottom_bar);
        loadingView = findViewById(R.id.av_loading);
        jiexiView = findViewById(R.id.av_jiexi);
        errorView = findViewById(R.id.av_error);
        titleView = findViewById(R.id.tv_av_title);
        sourceView = findViewById(R.id.tv_av_from);
        subtitleView = findViewById(R.id.tv_av_subtitle);
        countdownLayout = findViewById(R.id.av_countdown);
        countdownText = findViewById(R.id.tv_av_countdown);
        jiexiText = findViewById(R.id.tv_av_jiexi);
        errorText = findViewById(R.id.tv_av_error);
        timeText = findViewById(R.id.tv_av_time);
        speedText = findViewById(R.id.tv_av_speed);
        playButton = findViewById(R.id.iv_av_play);
        seekBar = findViewById(R.id.sb_av_progress);

        // These thirteen buttons have no branch of their own in onClick, so each one falls through
        // to clickListener and the page tells them apart by id.
        int[] reported = {R.id.iv_av_back, R.id.iv_av_back1, R.id.iv_av_back2, R.id.iv_av_danmaku,
                R.id.iv_av_miracast, R.id.iv_av_pip, R.id.iv_av_next, R.id.tv_av_speed, R.id.tv_av_selected,
                R.id.tvPlaySource, R.id.tv_av_hd, R.id.btError, R.id.btReplay};
        for (int id : reported) {
            findViewById(id).setOnClickListener(this);
        }
        // Play and full screen are handled in onClick itself, not by the page.
        playButton.setOnClickListener(this);
        findViewById(R.id.iv_av_fullscreen).setOnClickListener(this);
        // Danmaku starts marked on, matching AvVideoView, whose layer is shown until
        // setDanmakuShown(false) is called.
        findViewById(R.id.iv_av_danmaku).setSelected(true);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only drags by the user update the text here; programmatic progress comes from
                // setProgress, which sets the text itself.
                if (fromUser) {
                    // Example: with a max of 1000, progress 250 and a duration of 600000 ms, the
                    // text shows 150000 of 600000 ms. The long duration is multiplied before
                    // dividing, which keeps precision and cannot overflow int.
                    long duration = mControlWrapper.getDuration();
                    timeText.setText(timeText(duration * progress / bar.getMax(), duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // The periodic update and the auto-hide pause while the finger is on the bar, so
                // the thumb does not jump and the controls do not vanish mid-drag.
                isDragging = true;
                stopProgress();
                stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Seeks to the same share of the duration. Example: progress 500 of 1000 on a
                // 7200000 ms video seeks to 3600000 ms.
                mControlWrapper.seekTo(mControlWrapper.getDuration() * bar.getProgress() / bar.getMax());
                // Cleared only after the seek call, and the tick and the auto-hide restart
                // afterwards.
                isDragging = false;
                startProgress();
                startFadeOut();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The play branch reports to playClickListener rather than clickListener, so the page's id
        // switch never sees the play view.
        if (id == R.id.iv_av_play) {
            mControlWrapper.togglePlay();
            if (playClickListener != null) {
                playClickListener.onClick();
            }
        } else if (id == R.id.iv_av_fullscreen) {
            toggleFullScreen();
        } else if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setControllerPlayIngLisenter(ControllerPlayIngLisenter listener) {
        this.playIngLisenter = listener;
    }

    public void setControllerPlayClickListener(ControllerPlayClickListener listener) {
        this.playClickListener = listener;
    }

    public void setControllerClickListener(ControllerClickListener listener) {
        this.clickListener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setPlayFrom(String from) {
        sourceView.setText(from);
    }

    /**
     * Sets DKPlayer's own showing flag (protected there).
     */
    public void setShowing(boolean showing) {
        // Only the flag changes; no view is shown or hidden here.
        mShowing = showing;
    }

    public void startPlay() {
        // Needs an attached player: unlike the getters below, this does not guard mControlWrapper
        // against null.
        mControlWrapper.start();
    }

    /**
     * Playback position in milliseconds.
     */
    public long getCurProgress() {
        // Returns 0 while no player is attached.
        return mControlWrapper == null ? 0 : mControlWrapper.getCurrentPosition();
    }

    /**
     * Duration in milliseconds.
     */
    public long getDuration() {
        return mControlWrapper == null ? 0 : mControlWrapper.getDuration();
    }

    /**
     * Watched fraction (0..1); 0 while the duration is unknown (nothing prepared yet).
     */
    public float getPercentage() {
        // Example: 90000 of 3600000 ms gives 0.025. The duration is checked first, so there is
        // never a division by zero.
        return getDuration() <= 0 ? 0 : (float) getCurProgress() / getDuration();
    }

    public void showJiexi() {
        // The error overlay is hidden first, so a retry replaces it with the parsing overlay, and
        // the text is reset to the fixed parsing message on each call.
        errorView.setVisibility(GONE);
        jiexiText.setText("正在解析播放地址…");
        jiexiView.setVisibility(VISIBLE);
    }

    public void hideJiexi() {
        jiexiView.setVisibility(GONE);
    }

    public void updateJiexiProgess(String msg) {
        // The last text set here is what showPlayErrorView shows as the error.
        jiexiText.setText(msg);
    }

    public void showPlayErrorView() {
        // The error message is whatever the parsing overlay said last, so the reason has to be set
        // with updateJiexiProgess before this call.
        errorText.setText(jiexiText.getText());
        jiexiView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    public void switchDanmu(boolean open) {
        // Keeps the button's selected state and the layer in step; turning the layer off also
        // clears the danmaku already on screen.
        findViewById(R.id.iv_av_danmaku).setSelected(open);
        videoView.setDanmakuShown(open);
    }

    public void setSpeed(int speedIndex) {
        // The index is kept so that onPlayStateChanged applies it again to every newly prepared
        // source.
        this.speedIndex = speedIndex;
        mControlWrapper.setSpeed(LocalController.getSpeedFloat(speedIndex));
        // Below 0 the button shows its fixed default label instead of a speed text.
        speedText.setText(speedIndex < 0 ? "倍速" : LocalController.getSpeedText(speedIndex));
    }

    /**
     * Called before the player moves into the float window: the controls are hidden.
     */
    public void huaTest() {
        // Progress ticks stop before the controls are hidden, so no update runs on them while the
        // player floats.
        stopProgress();
        hide();
    }

    public void onDestroy() {
        // After this, later callbacks find null listeners and skip them, so the controller no
        // longer calls back into the page.
        stopProgress();
        stopFadeOut();
        playIngLisenter = null;
        playClickListener = null;
        clickListener = null;
    }

    private static String timeText(long position, long duration) {
        // Positions are milliseconds cast to int, which holds up to about 24.8 days.
        return PlayerUtils.stringForTime((int) position) + "/" + PlayerUtils.stringForTime((int) duration);
    }

    /**
     * Back in full screen returns to the portrait player (the detail's back asks the player first).
     */
    @Override
    public boolean onBackPressed() {
        // In full screen the result is that of stopFullScreen; otherwise the base controller's own
        // handling decides.
        return mControlWrapper.isFullScreen() ? stopFullScreen() : super.onBackPressed();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // Both bars follow the base controller's visibility; anim is only passed up, so the bars
        // switch without animation.
        topBar.setVisibility(isVisible ? VISIBLE : GONE);
        bottomBar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // The landscape episode and source lists are offered in full screen only.
        int fullScreenOnly = playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE;
        findViewById(R.id.tv_av_selected).setVisibility(fullScreenOnly);
        findViewById(R.id.tvPlaySource).setVisibility(fullScreenOnly);
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                // Idle resets the bar and shows zero for both position and duration, so a new
                // source starts blank.
                seekBar.setProgress(0);
                timeText.setText(timeText(0, 0));
                loadingView.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                loadingView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
                // Reapplies the speed chosen in setSpeed so it carries over to each episode or
                // source, then tells the listener that the source is ready.
                mControlWrapper.setSpeed(LocalController.getSpeedFloat(speedIndex));
                loadingView.setVisibility(GONE);
                if (playIngLisenter != null) {
                    playIngLisenter.playPrepared();
                }
                break;
            case VideoView.STATE_PLAYING:
                // Playing hides a leftover error overlay, for example after a successful retry,
                // and restarts the ticks that completion stopped.
                errorView.setVisibility(GONE);
                playButton.setImageResource(R.mipmap.ic_av_pause2);
                loadingView.setVisibility(GONE);
                startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setImageResource(R.mipmap.ic_av_play2);
                loadingView.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                playButton.setImageResource(R.mipmap.ic_av_play2);
                // The ticks stop, so the bar stays at the end until STATE_PLAYING starts them
                // again.
                stopProgress();
                break;
            default:
                // Any other state only hides the spinner; the error overlay appears only through
                // showPlayErrorView.
                loadingView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Called about once a second while playing, with milliseconds; the listener gets seconds.
     */
    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
        // Skipped during a drag and while the duration is 0 or less; the duration check also
        // prevents a division by zero.
        if (!isDragging && duration > 0) {
            // The long cast prevents int overflow. Example: 3600000 ms times a max of 1000 is
            // 3.6e9, beyond the int range; with a duration of 7200000 the bar gets 500.
            seekBar.setProgress((int) ((long) position * seekBar.getMax() / duration));
            timeText.setText(timeText(position, duration));
        }
        if (playIngLisenter != null) {
            // Reported even during a drag or with a duration of 0. Integer division drops the
            // milliseconds, so 61999 ms becomes 61 s.
            playIngLisenter.onPlayIng(position / 1000, duration / 1000);
        }
    }
}
