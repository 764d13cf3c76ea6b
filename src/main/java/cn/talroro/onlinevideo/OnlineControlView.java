/*
 * Bottom control bar for the video player: it inflates a back button, title, seek bar, play
 * toggle, time text and speed label, then reacts to play-state, progress, lock and visibility
 * callbacks from the player. attach must run before any user interaction, because the listeners
 * and callbacks all go through controlWrapper. The seeking flag is shared between the seek bar
 * listener and setProgress so that periodic progress updates do not fight the user's drag. The
 * speed label only forwards clicks to an external ControllerClickListener, and its text is set
 * from outside through setSpeed.
 */
package cn.talroro.onlinevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callbacks.listener.BackClickListener;

import cn.talroro.R;
import cn.talroro.normal.ControllerClickListener;

import com.welvovel.base.util.PlayerUtils;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class OnlineControlView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public ImageView backView;
    public TextView titleView;
    public SeekBar seekBar;
    public ImageView playView;
    public TextView progressView;
    public TextView speedView;

    public ControllerClickListener controllerClickListener;

    public OnlineControlView(@NonNull Context context) {
        this(context, null);
    }

    public OnlineControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlineControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden and becomes visible when playback reaches the playing state or the
        // controller asks it to show.
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_local_control_view,this,true);
        // 返回
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new BackClickListener(this));
        // 标题
        titleView = findViewById(R.id.title);

        // 进度条
        seekBar = findViewById(R.id.sb_progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic updates from setProgress also fire this callback, so only user
                // drags rewrite the time text here; the actual seek waits for onStopTrackingTouch.
                if (!fromUser) {
                    return;
                }
                long duration = controlWrapper.getDuration();
                // Maps the thumb position to milliseconds in long arithmetic. For example,
                // progress 500 of max 1000 on a 200000 ms video gives 100000 ms.
                long newPosition = (duration * progress) / seekBar.getMax();
                String progressTxt = PlayerUtils.stringForTime((int) newPosition) + "/" + PlayerUtils.stringForTime((int) duration);
                progressView.setText(progressTxt);
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Setting seeking and stopping the progress poll keeps setProgress from snapping
                // the thumb back, and stopping fade-out keeps the bar on screen during the drag.
                seeking = true;
                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = controlWrapper.getDuration();
                // The seek happens once, on release, using the same mapping as onProgressChanged.
                // Progress polling and fade-out restart only after seeking is cleared.
                long newPosition = (duration * seekBar.getProgress()) / OnlineControlView.this.seekBar.getMax();
                controlWrapper.seekTo((int) newPosition);
                seeking = false;
                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
            }
        });
        // 播放暂停
        playView = findViewById(R.id.iv_play);
        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        // 进度文本
        progressView = findViewById(R.id.tv_progress);

        // 倍数
        speedView = findViewById(R.id.tv_speed);
        speedView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controllerClickListener != null) {
                    controllerClickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The play icon's selected state follows whether the player is playing. The bar is hidden
        // while loading or after an error, and its bars are reset to zero when idle or completed.
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
                this.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                playView.setSelected(true);
                this.setVisibility(VISIBLE);
                // Starting the progress poll here is what drives later setProgress calls.
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playView.setSelected(false);
                break;
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_BUFFERING:
                boolean isPlaying = controlWrapper.isPlaying();
                playView.setSelected(isPlaying);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                this.setVisibility(GONE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // Updates are ignored while the user drags, so the thumb stays under the finger.
        if (seeking) {
            return;
        }

        // A zero or negative duration disables the bar so it cannot be dragged.
        if (duration > 0) {
            seekBar.setEnabled(true);
            // The position is computed in double to avoid integer truncation. For example,
            // position 30000 of duration 120000 with max 1000 gives 250.
            int pos = (int) (1.0 *  position / duration * seekBar.getMax());
            seekBar.setProgress(pos);
        } else {
            seekBar.setEnabled(false);
        }

        int percent = controlWrapper.getBufferedPercentage();
        // Below 95 the percentage is scaled by ten, which fills the bar exactly only when its max
        // is 1000.
        if (percent >= 95) { //解决缓冲进度不能100%问题
            seekBar.setSecondaryProgress(seekBar.getMax());
        } else {
            seekBar.setSecondaryProgress(percent * 10);
        }

        String progressTxt = PlayerUtils.stringForTime(position) + "/" + PlayerUtils.stringForTime(duration);
        progressView.setText(progressTxt);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The view acts only on a real change, so the animation does not replay when the view is
        // already in the requested state.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        }
    }

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch.
     */
    public boolean seeking;

    public void setControllerClickListener(ControllerClickListener controllerClickListener) {
        this.controllerClickListener = controllerClickListener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSpeed(String speedText) {
        speedView.setText(speedText);
    }

    @Override
    public View getView() {
        return this;
    }
}
