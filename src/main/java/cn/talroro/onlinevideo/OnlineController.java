/*
 * Full video controller built on the gesture controller: it inflates its own layout with a lock
 * button and loading spinner, then registers complete, error, prepare, bottom-bar and gesture
 * components. Each state override calls super first, then adjusts the lock button and spinner for
 * the new state. The chosen playback speed is kept in the speed field. It is pushed to the player
 * and the bar label on setSpeed and whenever playback is prepared, playing or paused. initView
 * must have run before setSpeed, setTitle or setOnControllerClickListener, since they all use
 * controlView.
 */
package cn.talroro.onlinevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talroro.R;
import cn.talroro.normal.ControllerClickListener;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class OnlineController extends GestureVideoController implements View.OnClickListener{

    public ImageView lockView;
    public ProgressBar loadingView;

    public OnlineControlView controlView;

    public ControllerClickListener controllerClickListener;

    /**
     * Playback rate for this controller; it stays 1f until setSpeed is called.
     */
    public float speed = 1f;

    public OnlineController(@NonNull Context context) {
        super(context);
    }

    public OnlineController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_online_controller;
    }

    @Override
    public void initView() {
        super.initView();
        this.lockView = this.findViewById(R.id.lock);
        lockView.setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
        addControlComponent();
    }

    public void addControlComponent() {
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        addControlComponent(completeView, errorView, prepareView);
        // Kept in a field so the title, speed label and click listener can later be forwarded to
        // it.
        controlView = new OnlineControlView(getContext());
        addControlComponent(controlView);
        addControlComponent(new GestureView(getContext()));
        // Allows position changes through gesture handling.
        this.setCanChangePosition(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The lock button toggles through the wrapper, which reports back in onLockStateChanged,
        // where the icon and toast are updated.
        if (id == R.id.lock) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        super.onLockStateChanged(isLocked);
        if (isLocked) {
            lockView.setSelected(true);
            Toast.makeText(getContext(), R.string.dkplayer_locked,Toast.LENGTH_SHORT).show();
        } else {
            lockView.setSelected(false);
            Toast.makeText(getContext(), R.string.dkplayer_unlocked,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // Returning from full screen resets this view to fill its parent and hides the
                // lock button, which is only offered in full screen.
                setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                lockView.setVisibility(View.GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // In full screen the lock button follows whether the controls are currently shown.
                if (isShowing()) {
                    lockView.setVisibility(View.VISIBLE);
                } else {
                    lockView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_ERROR:
                loadingView.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
                loadingView.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
                // The stored speed is reapplied in each of these states, so the chosen rate holds
                // after a new source is prepared or playback resumes. There is no break, so these
                // states fall through and also hide the spinner.
                mControlWrapper.setSpeed(getSpeedFloat());
                controlView.setSpeed(getSpeedText());
                // 继续隐藏加载框
            case VideoView.STATE_BUFFERED:
                loadingView.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                loadingView.setVisibility(GONE);
                lockView.setVisibility(View.GONE);
                lockView.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
                loadingView.setVisibility(VISIBLE);
                break;
            // Idle clears the lock icon's selected state.
            case VideoView.STATE_IDLE:
                lockView.setSelected(false);
                loadingView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        super.onVisibilityChanged(isVisible, anim);
        // Outside full screen the lock button keeps what onPlayerStateChanged set, which is
        // hidden.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (lockView.getVisibility() == GONE) {
                    lockView.setVisibility(VISIBLE);
                    if (anim != null) {
                        lockView.startAnimation(anim);
                    }
                }
            } else {
                lockView.setVisibility(GONE);
                if (anim != null) {
                    lockView.startAnimation(anim);
                }
            }
        }
    }

    // 点击监听
    public void setOnControllerClickListener(ControllerClickListener controllerClickListener) {
        this.controllerClickListener = controllerClickListener;
        // The listener is also handed to the bottom bar, where speed label clicks are delivered.
        controlView.setControllerClickListener(controllerClickListener);
    }

    public float getSpeedFloat() {
        return speed;
    }

    public String getSpeedText() {
        String speedText;
        // Exact float matches map the supported rates to labels. Any other value, including one
        // passed to setSpeed, is labelled 1.0X.
        if (speed == 0.5f) {
            speedText = "0.5X";
        } else if (speed == 0.75f) {
            speedText = "0.75X";
        } else if (speed == 1.0f) {
            speedText = "1.0X";
        } else if (speed == 1.25f) {
            speedText = "1.25X";
        } else if (speed == 1.5f) {
            speedText = "1.5X";
        } else if (speed == 2.0f) {
            speedText = "2.0X";
        } else if (speed == 3.0f) {
            speedText = "3.0X";
        } else {
            speedText = "1.0X";
        }
        return speedText;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // Applies the rate to the player at once and relabels the bar. It is applied again on
        // later prepared, playing or paused states.
        mControlWrapper.setSpeed(speed);
        controlView.setSpeed(getSpeedText());
    }

    public void setTitle(String title) {
        controlView.setTitle(title);
    }
}
