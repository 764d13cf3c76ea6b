/*
 * Video controller for local files. It adds the library's complete, error, prepare and gesture
 * components plus a LocalControlView, and manages playback speed as an index into a fixed table of
 * rates and labels. setSpeed stores the index and sends the rate to the player and the label to
 * the view; the rate is applied again whenever playback reaches PREPARED. A long press jumps to
 * index 0, shows a hint and remembers the previous index, and the next ACTION_UP restores it.
 */
package cn.talroro.localvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talroro.normal.ControllerClickListener;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public class LocalController extends GestureVideoController {
    public LocalControlView controlView;
    /**
     * -1 means no choice has been made; the tables map it to 1f and "1.0X" through their default
     * branch.
     */
    public int speedIndex = -1;
    public boolean isLongPressing = false;
    /**
     * Holds the index that was in effect when a long press began, so onTouchEvent can restore it.
     */
    public int savedSpeedIndex = -1;

    public LocalController(@NonNull Context context) {
        super(context);
    }

    public LocalController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * This is the only place controlView is assigned, so it must run before setSpeed, setTitle or
     * a PREPARED state, all of which use controlView.
     */
    public void addControlComponent(ControllerClickListener clickListener) {

        //加入应用本身的各个界面
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());

        prepareView.setClickStart();
        addControlComponent(completeView, errorView, prepareView);

        controlView = new LocalControlView(getContext());
        controlView.setControllerClickListener(clickListener);
        addControlComponent(controlView);
        addControlComponent(new GestureView(getContext()));



    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        // The current index is saved before setSpeed(0) overwrites it. With the default -1,
        // release restores -1, which plays at 1x.
        savedSpeedIndex = speedIndex;
        // Index 0 is the fastest entry in the table, 3x.
        setSpeed(0);
        if (controlView != null) {
            controlView.setTvLongPressVisibility(VISIBLE);
        }
        isLongPressing = true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 松手时恢复长按前的倍速
        if (isLongPressing && MotionEvent.ACTION_UP == event.getAction()) {
            // Only an ACTION_UP after a long press restores the speed; other releases leave it
            // unchanged.
            setSpeed(savedSpeedIndex);
            if (controlView != null) {
                controlView.setTvLongPressVisibility(GONE);
            }
            isLongPressing = false;
        }
        // The event always continues to the base class, so the library's gesture handling still
        // sees it.
        return super.onTouchEvent(event);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // On each prepare the stored rate is pushed again, so a newly loaded file plays at the
        // chosen speed.
        if (playState == VideoView.STATE_PREPARED) {
            mControlWrapper.setSpeed(getSpeedFloat());
            controlView.setSpeed(getSpeedText());
        }
    }

    public float getSpeedFloat() {
        return getSpeedFloat(speedIndex);
    }

    /**
     * Indices 0 to 6 map to rates falling from 3 to 0.5. Any other index, including -1, gives 1.
     */
    public static float getSpeedFloat(int speedIndex) {
        switch (speedIndex) {
            case 0:
                return 3f;
            case 1:
                return 2f;
            case 2:
                return 1.5f;
            case 3:
                return 1.25f;
            case 4:
                return 1f;
            case 5:
                return 0.75f;
            case 6:
                return 0.5f;
            default:
                return 1f;
        }
    }

    public String getSpeedText() {
        return getSpeedText(speedIndex);
    }

    /**
     * Must stay index-aligned with getSpeedFloat, so the label matches the rate actually sent to
     * the player.
     */
    public static String getSpeedText(int speedIndex) {
        switch (speedIndex) {
            case 0:
                return "3.0X";
            case 1:
                return "2.0X";
            case 2:
                return "1.5X";
            case 3:
                return "1.25X";
            case 4:
                return "1.0X";
            case 5:
                return "0.75X";
            case 6:
                return "0.5X";
            default:
                return "1.0X";
        }
    }

    /**
     * Uses both mControlWrapper and controlView, so it needs the player attached and
     * addControlComponent(listener) called first.
     */
    public void setSpeed(int speedIndex) {
        this.speedIndex = speedIndex;
        mControlWrapper.setSpeed(getSpeedFloat());
        controlView.setSpeed(getSpeedText());
    }

    public void setTitle(String name){
        controlView.setTitle(name);
    }
}
