/*
 * Builds the overlay of controls for live playback: a source label, a play/pause button, a refresh
 * button, a back button and a title, all inflated from one layout and hidden until the player asks
 * to show them. The player hands in a ControlWrapper through attach. onClick sends play and
 * refresh taps to that wrapper, while source taps go to an outside ControllerClickListener.
 * Playback and lock callbacks from the player decide whether the overlay is visible and whether
 * the play button is selected. setSource and setTitle only change the text shown.
 */
package cn.talroro.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.live.observer.LiveControlClickListener;

import cn.talroro.R;
import cn.talroro.normal.ControllerClickListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

public class LiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener {
    /**
     * Set only by attach. onClick and the buffering branch of onPlayStateChanged read it, so they
     * rely on attach having run first.
     */
    public ControlWrapper controlWrapper;
    public ImageView playButton;
    public TextView sourceText;

    public TextView titleText;
    public ImageView backButton;
    public ControllerClickListener controllerClickListener;



    /**
     * All three constructors repeat the same inflate-and-wire setup, so a change to the wiring
     * must be made in each of them.
     */
    public LiveControlView(@NonNull Context context) {
        super(context);
        // 初始为不显示
        setVisibility(GONE);
        //初始化真正播放的控制界面
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_control_view, this, true);

        sourceText = findViewById(R.id.source);
        // Source, play and refresh all share this view's onClick, which tells them apart by view
        // id.
        sourceText.setOnClickListener(this);

        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        // Only the listener is needed for refresh, so the view is not kept in a field.
        ImageView refreshButton = findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(this);

        backButton=findViewById(R.id.back);
        titleText=findViewById(R.id.title);

        // The back button does not go through onClick; its own listener receives this whole view.
        backButton.setOnClickListener(new LiveControlClickListener(this));


    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 初始为不显示
        setVisibility(GONE);
        //初始化真正播放的控制界面
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_control_view, this, true);

        sourceText = findViewById(R.id.source);
        sourceText.setOnClickListener(this);

        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        ImageView refreshButton = findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(this);

        backButton=findViewById(R.id.back);
        titleText=findViewById(R.id.title);

        backButton.setOnClickListener(new LiveControlClickListener(this));
    }

    public LiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始为不显示
        setVisibility(GONE);
        //初始化真正播放的控制界面
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_control_view, this, true);

        sourceText = findViewById(R.id.source);
        sourceText.setOnClickListener(this);

        playButton = findViewById(R.id.iv_play);
        playButton.setOnClickListener(this);

        ImageView refreshButton = findViewById(R.id.iv_refresh);
        refreshButton.setOnClickListener(this);

        backButton=findViewById(R.id.back);
        titleText=findViewById(R.id.title);

        backButton.setOnClickListener(new LiveControlClickListener(this));


    }

    public void setControllerClickListener(ControllerClickListener controllerClickListener) {
        this.controllerClickListener = controllerClickListener;
    }


    @Override
    public void onClick(View v) {
        // One listener serves three buttons, so the branch is chosen by id. A click from any other
        // id does nothing.
        int id = v.getId();
        if (id == R.id.source) {
            // A source tap is ignored until setControllerClickListener has supplied a listener.
            if (controllerClickListener != null) {
                controllerClickListener.onClick(v);
            }
        } else if (id == R.id.iv_play) {
            controlWrapper.togglePlay();
        } else if (id == R.id.iv_refresh) {
            // Refresh restarts the stream through replay with true, rather than toggling play.
            controlWrapper.replay(true);
        }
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
        // The visibility only switches when it differs from the requested state, so repeated calls
        // with the same flag do not restart the animation.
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
        // Every state before or after active playback hides the overlay. PLAYING and PAUSED only
        // change the button, so showing the overlay is left to onVisibilityChanged.
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                // The selected flag marks that playback is running, and a state-based drawable can
                // use it to swap the icon.
                playButton.setSelected(true);
                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // While buffering, the state alone does not say whether playback is running, so
                // the button follows the wrapper's isPlaying.
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the overlay and unlocking shows it, with no animation because null is
        // passed.
        onVisibilityChanged(!isLocked, null);
    }

    public void setSource(String source){
        sourceText.setText(source);
    }

    public void setTitle(String name){
        titleText.setText(name);
    }
}
