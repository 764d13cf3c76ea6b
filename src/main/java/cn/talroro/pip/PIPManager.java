/*
 * Keeps one AvVideoView for the whole app and moves it between the detail page and a system
 * overlay window. startFloatWindow strips the page's controller and ad overlays, moves the player
 * into mFloatView and adds that window to the WindowManager. stopFloatWindow removes the window,
 * and inPlay does the same when the page takes the player back. reset releases the player only
 * when no float window shows, and pause and onBackPress also leave a floating player alone.
 * vodBean and pipMsg carry the page's state across and are cleared by reset.
 */
package cn.talroro.pip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talroro.normal.AvVideoView;

import com.welvovel.base.BaseApp;

import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Owns the app's one detail-page player, registered in VideoViewManager as "pip", and the float
 * window it moves into when the detail page is left in picture-in-picture mode. Tapping the float
 * window reopens the page set with setActClass; its close button ends playback.
 */
public class PIPManager {

    /**
     * Created by the first getInstance and never cleared, so the player and the window settings
     * last as long as the process.
     */
    private static PIPManager instance;

    private final AvVideoView mVideoView;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams;
    private final FrameLayout mFloatView;
    private boolean mIsShowing;
    private Class<?> mActClass;
    private Object vodBean;
    private PipMsgBean pipMsg;

    public static PIPManager getInstance() {
        if (instance == null) {
            instance = new PIPManager();
        }
        return instance;
    }

    private PIPManager() {
        // The application context is used rather than an activity, so the player is not tied to
        // any page.
        Context context = BaseApp.Companion.getInstance();
        mVideoView = new AvVideoView(context);
        VideoViewManager.instance().add(mVideoView, "pip");

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = context.getResources().getDisplayMetrics().widthPixels / 2;
        // Example: on a 1080 px wide screen the window is 540 by 303 px, since 540*9/16 is
        // truncated. From Android O on, TYPE_APPLICATION_OVERLAY is the overlay type allowed for
        // apps. NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the window
        // reach the app beneath.
        mParams = new WindowManager.LayoutParams(width, width * 9 / 16,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.TOP | Gravity.START;
        // With x at half the width, the window's right edge meets the screen edge; with y at half
        // the height, it starts in the lower half.
        mParams.x = width;
        mParams.y = context.getResources().getDisplayMetrics().heightPixels / 2;

        mFloatView = new FrameLayout(context);
        mFloatView.setBackgroundColor(Color.BLACK);
        // The frame's listener handles drags and taps over the whole window, apart from the close
        // button.
        mFloatView.setOnTouchListener(new FloatTouchListener());
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 0, 16, 0);
        close.setOnClickListener(v -> {
            // stopFloatWindow runs first so that mIsShowing is false; otherwise reset would return
            // without releasing the player.
            stopFloatWindow();
            reset();
        });
        mFloatView.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setActClass(Class<?> cls) {
        mActClass = cls;
    }

    public boolean isStartFloatWindow() {
        return mIsShowing;
    }

    public Object getVodBean() {
        return vodBean;
    }

    public void setVodBean(Object vodBean) {
        this.vodBean = vodBean;
    }

    public PipMsgBean getPipMsg() {
        return pipMsg;
    }

    /**
     * The detail page takes the player: a float window still showing it is closed.
     */
    public void inPlay() {
        if (mIsShowing) {
            stopFloatWindow();
        }
    }

    public void startFloatWindow(PipMsgBean msg) {
        // A second call while the window shows is ignored, so pipMsg keeps its first value.
        if (mIsShowing) {
            return;
        }
        pipMsg = msg;
        if (mVideoView.isFullScreen()) {
            // Full screen is left before the player moves into the small window.
            mVideoView.stopFullScreen();
        }
        // The page's controller and ad overlays stay behind with the page.
        mVideoView.setVideoController(null);
        mVideoView.setStartAdController(null);
        mVideoView.setPlayAdController(null);
        // Detached from the page first, because a view can be added to only one parent.
        removeFromParent();
        // Added at index 0, so the close button added in the constructor stays on top.
        mFloatView.addView(mVideoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay permission has to be granted before this call.
        mWindowManager.addView(mFloatView, mParams);
        mIsShowing = true;
    }

    public void stopFloatWindow() {
        if (!mIsShowing) {
            return;
        }
        // removeViewImmediate takes the window down at once, so the player can be detached right
        // after. The player is not released and has no parent until a page adds it again or reset
        // runs.
        mWindowManager.removeViewImmediate(mFloatView);
        removeFromParent();
        mIsShowing = false;
    }

    /**
     * Releases the player unless it plays in the float window.
     */
    public void reset() {
        if (mIsShowing) {
            return;
        }
        removeFromParent();
        // The controller is dropped after release, so the next page attaches its own.
        mVideoView.release();
        mVideoView.setVideoController(null);
        vodBean = null;
        pipMsg = null;
    }

    /**
     * True when the player consumed the back press (for example leaving full screen).
     */
    public boolean onBackPress() {
        // While the player floats, it never takes the back press, and the page handles it.
        return !mIsShowing && mVideoView.onBackPressed();
    }

    public void pause() {
        if (!mIsShowing) {
            // A floating player keeps playing when the page pauses.
            mVideoView.pause();
        }
    }

    public void resume() {
        mVideoView.resume();
    }

    private void removeFromParent() {
        if (mVideoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mVideoView.getParent()).removeView(mVideoView);
        }
    }

    private void openActClass() {
        // Without setActClass a tap does nothing.
        if (mActClass == null) {
            return;
        }
        Context context = mFloatView.getContext();
        Intent intent = new Intent(context, mActClass);
        // NEW_TASK is required because the context is the application, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Drags the float window; a touch that barely moves counts as a tap and reopens the page.
     */
    private class FloatTouchListener implements android.view.View.OnTouchListener {
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(android.view.View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // The window's position at touch start; moves are applied as offsets from it,
                    // so rounding errors do not add up.
                    startX = mParams.x;
                    startY = mParams.y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    mParams.x = startX + (int) (event.getRawX() - downX);
                    mParams.y = startY + (int) (event.getRawY() - downY);
                    mWindowManager.updateViewLayout(mFloatView, mParams);
                    return true;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Only the start and end points count. Example: with a slop of 24 px, a touch
                    // that ends 10 px right and 5 px down reopens the page; one that ends 30 px
                    // away only moved the window; and a drag that returns near its start also
                    // counts as a tap.
                    if (Math.abs(event.getRawX() - downX) < slop && Math.abs(event.getRawY() - downY) < slop) {
                        openActClass();
                    }
                    return true;
                default:
                    // Other actions, such as cancel, are not consumed.
                    return false;
            }
        }
    }
}
