/*
 * Adds a danmaku layer and two replaceable ad overlays inside mPlayerContainer. initDanmaku loads
 * a list and starts danmakuTicker, which every 500 ms shows, while playing, the entries whose time
 * lies between the previous position and the current one; addDanmaku shows one text at once. Each
 * danmaku is a TextView that slides from the right edge until it is fully off the left edge,
 * placed on one of four rows in turn and removed when its animation ends. release stops the ticker
 * and clears the list and the layer before the player itself is released.
 */
package cn.talroro.normal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvovel.base.bean.DanmuBean;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.ad.VideoPlayADView;
import xyz.doikki.videoplayer.ad.VideoStartADView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The detail page's player (the shared "pip" view): a VideoView that also hosts the start-ad and
 * play-ad overlays above the controller and a danmaku layer above the picture. Danmaku of the loaded
 * list fly across once playback passes their time (v_time, in milliseconds).
 */
public class AvVideoView extends VideoView {

    /**
     * Rows are used in turn, so the fifth danmaku goes back to the top row.
     */
    private static final int DANMAKU_LINES = 4;
    /**
     * Every danmaku takes this many milliseconds to cross whatever its width, so longer texts move
     * faster.
     */
    private static final long DANMAKU_DURATION = 6000L;

    private View startAdView;
    private View playAdView;
    private FrameLayout danmakuLayer;
    private final List<DanmuBean> danmakuList = new ArrayList<>();
    private boolean danmakuShown = true;
    /**
     * The position at the previous tick; together with the current position it forms the window
     * (last, now] that picks danmaku, so in normal play each one shows once.
     */
    private long lastDanmakuPosition;
    private int danmakuLine;

    private final Runnable danmakuTicker = new Runnable() {
        @Override
        public void run() {
            long position = getCurrentPosition();
            // While paused nothing shows, but lastDanmakuPosition still advances. After a seek
            // forward, entries jumped over are not shown; after a seek back, entries that are
            // passed again show again.
            if (isPlaying()) {
                for (DanmuBean danmu : danmakuList) {
                    // Example: with last at 10000 and now at 10500, an entry at 10000 was shown on
                    // the previous tick, and an entry at 10200 shows now.
                    if (danmu.getV_time() > lastDanmakuPosition && danmu.getV_time() <= position) {
                        showDanmaku(danmu.getContent(), false);
                    }
                }
            }
            lastDanmakuPosition = position;
            // Reposts itself until initDanmaku or release removes it.
            postDelayed(this, 500);
        }
    };

    public AvVideoView(Context context) {
        super(context);
        initDanmakuLayer();
    }

    public AvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDanmakuLayer();
    }

    private void initDanmakuLayer() {
        // Built in both constructors, so the layer exists before any danmaku call.
        danmakuLayer = new FrameLayout(getContext());
        // Index 0: the render view, added later at index 0 as well, stays below the danmaku.
        mPlayerContainer.addView(danmakuLayer, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setStartAdController(VideoStartADView view) {
        startAdView = replaceOverlay(startAdView, view);
    }

    public void setPlayAdController(VideoPlayADView view) {
        playAdView = replaceOverlay(playAdView, view);
    }

    /**
     * Overlays go on top of the controller, so setVideoController must run before.
     */
    private View replaceOverlay(View old, View overlay) {
        // Passing null removes the current overlay and stores null.
        if (old != null) {
            mPlayerContainer.removeView(old);
        }
        if (overlay != null) {
            // An overlay attached elsewhere is detached first, because a view can have only one
            // parent.
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            mPlayerContainer.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return overlay;
    }

    public void initDanmaku(List<DanmuBean> list) {
        danmakuList.clear();
        if (list != null) {
            danmakuList.addAll(list);
        }
        // Starting the window at the current position means entries already behind it are not
        // shown.
        lastDanmakuPosition = getCurrentPosition();
        // The ticker is removed before it is posted, so repeated loads still run only one ticker.
        removeCallbacks(danmakuTicker);
        post(danmakuTicker);
    }

    public void addDanmaku(String text, boolean self) {
        showDanmaku(text, self);
    }

    public void setDanmakuShown(boolean shown) {
        danmakuShown = shown;
        if (!shown) {
            // Turning off also removes danmaku in flight; turning on shows only new ones.
            danmakuLayer.removeAllViews();
        }
    }

    private void showDanmaku(String text, boolean self) {
        if (!danmakuShown || text == null) {
            return;
        }
        final TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setSingleLine();
        tv.setTextSize(15);
        tv.setTextColor(self ? Color.YELLOW : Color.WHITE);
        tv.setShadowLayer(2, 1, 1, Color.BLACK);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: a text size of 40 px gives a 64 px row; danmakuLine 5 lands on row 1, 64 px
        // down.
        lp.topMargin = (danmakuLine++ % DANMAKU_LINES) * (int) (tv.getTextSize() * 1.6f);
        danmakuLayer.addView(tv, lp);
        // Starts just past the right edge; before its first layout the layer is 0 px wide, so the
        // text then starts at the left edge.
        tv.setTranslationX(danmakuLayer.getWidth());
        // Ends once the whole text width is past the left edge, and the view is removed there.
        tv.animate().translationX(-tv.getPaint().measureText(text))
                .setDuration(DANMAKU_DURATION)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> danmakuLayer.removeView(tv));
    }

    @Override
    public void release() {
        removeCallbacks(danmakuTicker);
        danmakuList.clear();
        danmakuLayer.removeAllViews();
        super.release();
    }
}
