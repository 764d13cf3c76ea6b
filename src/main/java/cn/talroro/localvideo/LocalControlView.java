/*
 * Builds the overlay of controls for local file playback: back, title, play/pause, a seek bar with
 * a position/duration label, a speed label and a long-press hint. The player attaches a
 * ControlWrapper and then drives the view through onPlayStateChanged, setProgress and
 * onVisibilityChanged. While the user drags the seek bar, isDragging and stopProgress pause the
 * automatic updates, and the seek itself happens only when the finger lifts. Speed taps go to an
 * outside ControllerClickListener. setSpeed and setTvLongPressVisibility let the controller update
 * the speed label and the hint.
 */
package cn.talroro.localvideo;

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

import app.local.observer.LocalControlClickListener;

import cn.talroro.R;
import cn.talroro.normal.ControllerClickListener;

import com.welvovel.base.util.PlayerUtils;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class LocalControlView extends FrameLayout implements IControlComponent  {
    //通过controlWrapper切换视频播放状态
    public ControlWrapper controlWrapper;
    //播放按钮
    public ImageView playButton;
    public ImageView backButton;
    public SeekBar progressBar;
    public TextView progressText;
    public TextView speedText; //播放倍速
    public TextView longPressText;
    public TextView titleText;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. setProgress returns early while it
     * is set, so player updates do not move the thumb under the finger.
     */
    public boolean isDragging;

    public ControllerClickListener controllerClickListener;



    /**
     * The three constructors repeat identical setup, including the seek bar listener, so changes
     * must be copied to all of them.
     */
    public LocalControlView(@NonNull Context context) {
        super(context);
        // 初始为不显示
        setVisibility(GONE);
        //初始化真正播放的控制界面
        LayoutInflater.from(getContext()).inflate(R.layout.layout_local_control_view, this, true);

        longPressText = findViewById(R.id.tv_longPress);

        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new LocalControlClickListener(this));

        titleText=findViewById(R.id.title);

        progressBar=findViewById(R.id.sb_progress);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by setProgress arrive with fromUser false and are skipped here, so
                // only drags rewrite the label.
                if (!fromUser) return;
                //计算拖动后视频的位置
                long duration = controlWrapper.getDuration();
                // The progress is scaled to the duration in long arithmetic, so duration times
                // progress cannot overflow int. For example, duration 120000 with progress 250 of
                // max 1000 gives 30000.
                long newPosition = (duration * progress) / seekBar.getMax();
                // During a drag only the label changes; the player is not moved until release.
                String newProgress =PlayerUtils.stringForTime((int) newPosition) + "/" + PlayerUtils.stringForTime((int) duration);
                progressText.setText(newProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动进度条的时候不自动更新进度
                isDragging = true;

                // Stops progress updates and the fade-out timer, so the overlay stays visible and
                // the thumb is not pulled back while dragging.
                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = controlWrapper.getDuration();
                //计算拖动后视频的位置
                long newPosition = (duration * seekBar.getProgress()) / progressBar.getMax();
                // Seeks once, on release, using the same scaling as onProgressChanged applied to
                // the final progress.
                controlWrapper.seekTo((int) newPosition);
                isDragging = false;

                // Resumes the periodic setProgress calls and the auto-hide that were stopped when
                // the drag began.
                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
            }
        });

        playButton=findViewById(R.id.iv_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        progressText=findViewById(R.id.tv_progress);

        speedText = findViewById(R.id.tv_speed);
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A speed tap is ignored until a listener has been set.
                if (controllerClickListener != null) {
                    controllerClickListener.onClick(v);
                }
            }
        });


    }

    /**
     * Same setup as the one-argument constructor, with attributes from XML passed to the parent.
     */
    public LocalControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 初始为不显示
        setVisibility(GONE);
        //初始化真正播放的控制界面
        LayoutInflater.from(getContext()).inflate(R.layout.layout_local_control_view, this, true);

        longPressText = findViewById(R.id.tv_longPress);

        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new LocalControlClickListener(this));

        titleText=findViewById(R.id.title);

        progressBar=findViewById(R.id.sb_progress);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                //计算拖动后视频的位置
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * progress) / seekBar.getMax();
                String newProgress =PlayerUtils.stringForTime((int) newPosition) + "/" + PlayerUtils.stringForTime((int) duration);
                progressText.setText(newProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动进度条的时候不自动更新进度
                isDragging = true;

                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = controlWrapper.getDuration();
                //计算拖动后视频的位置
                long newPosition = (duration * seekBar.getProgress()) / progressBar.getMax();
                controlWrapper.seekTo((int) newPosition);
                isDragging = false;

                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
            }
        });

        playButton=findViewById(R.id.iv_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        progressText=findViewById(R.id.tv_progress);

        speedText = findViewById(R.id.tv_speed);
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controllerClickListener != null) {
                    controllerClickListener.onClick(v);
                }
            }
        });

    }

    /**
     * Same setup as the one-argument constructor, with attributes and a default style passed to
     * the parent.
     */
    public LocalControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始为不显示
        setVisibility(GONE);
        //初始化真正播放的控制界面
        LayoutInflater.from(getContext()).inflate(R.layout.layout_local_control_view, this, true);

        longPressText = findViewById(R.id.tv_longPress);

        backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new LocalControlClickListener(this));

        titleText=findViewById(R.id.title);

        progressBar=findViewById(R.id.sb_progress);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                //计算拖动后视频的位置
                long duration = controlWrapper.getDuration();
                long newPosition = (duration * progress) / seekBar.getMax();
                String newProgress =PlayerUtils.stringForTime((int) newPosition) + "/" + PlayerUtils.stringForTime((int) duration);
                progressText.setText(newProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动进度条的时候不自动更新进度
                isDragging = true;

                controlWrapper.stopProgress();
                controlWrapper.stopFadeOut();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = controlWrapper.getDuration();
                //计算拖动后视频的位置
                long newPosition = (duration * seekBar.getProgress()) / progressBar.getMax();
                controlWrapper.seekTo((int) newPosition);
                isDragging = false;

                controlWrapper.startProgress();
                controlWrapper.startFadeOut();
            }
        });

        playButton=findViewById(R.id.iv_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        progressText=findViewById(R.id.tv_progress);

        speedText = findViewById(R.id.tv_speed);
        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controllerClickListener != null) {
                    controllerClickListener.onClick(v);
                }
            }
        });

    }

    public void setControllerClickListener(ControllerClickListener controllerClickListener) {
        this.controllerClickListener = controllerClickListener;
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Unlike the live overlay, PLAYING here makes the overlay visible and starts progress
        // updates. IDLE and COMPLETED also clear the bar.
        switch (playState) {
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_ERROR:
                // States where nothing is playing yet, or where an error occurred, hide the
                // overlay but keep the bar as it is.
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                // Both the played and the buffered parts are reset to 0, so the next file starts
                // with an empty bar.
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                playButton.setSelected(true);
                setVisibility(VISIBLE);
                // Starts the updates that feed setProgress while playing.
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // During buffering, the button follows the wrapper's actual isPlaying.
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skips updates during a drag so they do not overwrite the user's thumb position or label.
        if (isDragging) {
            return;
        }
        // A duration of zero or less cannot be mapped onto the bar, so the bar is disabled. This
        // also keeps the division below from running with a zero divisor.
        if (duration > 0) {
            progressBar.setEnabled(true);
            // Multiplying by 1.0 makes the division floating point; in int arithmetic it would
            // truncate to 0. For example, position 30000 of duration 120000 with max 1000 gives
            // 250.
            int pos = (int) (1.0 * position / duration * progressBar.getMax());
            progressBar.setProgress(pos);
        } else {
            progressBar.setEnabled(false);
        }
        int percent = controlWrapper.getBufferedPercentage();
        // From 95 percent upward the buffered part is drawn full, so it can reach the end of the
        // bar.
        if (percent >= 95) { //解决缓冲进度不能100%问题
            progressBar.setSecondaryProgress(progressBar.getMax());
        } else {
            // The percentage is scaled by ten, so 50 becomes 500.
            progressBar.setSecondaryProgress(percent * 10);
        }
        // The label is updated even when the bar is disabled, using the raw position and duration.
        String newProgress =PlayerUtils.stringForTime(position) + "/" + PlayerUtils.stringForTime(duration);
        progressText.setText(newProgress);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the overlay and unlocking shows it, with no animation.
        onVisibilityChanged(!isLocked, null);
    }

    public void setSpeed(String speed) {
        speedText.setText(speed);
    }

    /**
     * Guards against the hint view not being found in the layout.
     */
    public void setTvLongPressVisibility(int visibility) {
        if (longPressText != null) {
            longPressText.setVisibility(visibility);
        }
    }

    public void setTitle(String name){
        titleText.setText(name);
    }
}
