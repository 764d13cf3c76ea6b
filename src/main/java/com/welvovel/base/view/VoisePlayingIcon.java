/*
 * Draws a row of vertical bars that rise and fall like a sound meter. onLayout creates the bars
 * with random heights and computes their spacing and bottom baseline. A background AnimThread
 * rewrites each bar's height from a sine wave and posts a message so the Handler calls invalidate,
 * and onDraw paints the bars left to right. Becoming visible starts the thread, while hiding or
 * detaching from the window stops it.
 */
package com.welvovel.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvovel.base.R;
import com.welvovel.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 声音播放的icon
 * xml做排版，canvas画指针
 */
public class VoisePlayingIcon extends View {
    public int pointerColor = Color.RED;
    public Paint paint;
    public List<Pointer> pointers;
    public int pointerNum;
    public float pointerWidth;
    public int speed;
    public float baseline;
    public float gap;//指针之间的间隔
    public float cursorX;
    public AnimThread animThread;
    /**
     * The Handler uses the constructing thread's looper, so invalidate runs there rather than on
     * AnimThread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };

    /**
     * Without attributes, pointerNum, pointerWidth and speed keep their default of 0 and the color
     * stays red.
     */
    public VoisePlayingIcon(Context context) {
        super(context);
        init();
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        // Defaults are the main color, 4 bars, a width of 5 dp converted to pixels and 40 ms
        // between frames.
        pointerColor = attributes.getColor(R.styleable.voisePlayingIconAttr_pointer_color, getResources().getColor(R.color.main));
        pointerNum = attributes.getInt(R.styleable.voisePlayingIconAttr_pointer_num, 4);
        pointerWidth = DensityUtils.INSTANCE.dp2px(context,attributes.getFloat(R.styleable.voisePlayingIconAttr_pointer_width, 5));
        speed = attributes.getInt(R.styleable.voisePlayingIconAttr_pointer_speed, 40);
        attributes.recycle();
        init();
    }

    public VoisePlayingIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.voisePlayingIconAttr);
        pointerColor = attributes.getColor(R.styleable.voisePlayingIconAttr_pointer_color, getResources().getColor(R.color.main));
        pointerNum = attributes.getInt(R.styleable.voisePlayingIconAttr_pointer_num, 4);
        pointerWidth = DensityUtils.INSTANCE.dp2px(getContext(),attributes.getFloat(R.styleable.voisePlayingIconAttr_pointer_width, 5));
        speed = attributes.getInt(R.styleable.voisePlayingIconAttr_pointer_speed, 40);
        attributes.recycle();
        init();
    }

    /**
     * Called after attributes are read so the paint picks up pointerColor; the list starts empty
     * and is filled in onLayout.
     */
    public final void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(pointerColor);
        pointers = new ArrayList<>();
    }

    @Override
    public void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars start at the left padding and advance by width plus gap, each spanning upward from
        // baseline by its current height.
        cursorX = getPaddingLeft();
        for (int i = 0; i < pointers.size(); i++) {
            canvas.drawRect(cursorX,baseline - pointers.get(i).getHeight(),cursorX + pointerWidth,baseline,paint);
            cursorX += pointerWidth + gap;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bars are created only on the first layout; later layouts keep the heights but recompute
        // gap and baseline. A starting height is a random multiple of a tenth of the inner height,
        // e.g. nextInt 3 on 100 px gives 40 px.
        if (pointers.size() <= 0) {
            Random random = new Random();
            for (int i = 0; i < pointerNum; i++) {
                pointers.add(new Pointer((float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop()))));
            }
        }
        // The leftover width is shared among pointerNum-1 gaps so the last bar ends at the right
        // padding, e.g. 100 px inner width minus four 10 px bars leaves 60 px, giving a gap of 20.
        gap = (getWidth() - getPaddingLeft() - getPaddingRight() - pointerWidth * pointerNum) / (pointerNum - 1);
        baseline = getHeight() - getPaddingBottom();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) startAnim();
        else stopAnim();
    }

    public void startAnim() {
        // The old thread is only flagged, so it ends after its current frame while the new one
        // takes over.
        if (animThread != null) animThread.exit = true;
        animThread = new AnimThread();
        animThread.start();
    }

    public void stopAnim() {
        if (animThread != null) animThread.exit = true;
    }

    public class AnimThread extends Thread {
        /**
         * volatile so a flag set from the UI thread is seen by the running loop.
         */
        public volatile boolean exit = false;

        @Override
        public void run() {
            float time = 0;
            // Each frame sets bar i to |sin(i + time)| times the height between the top padding
            // and the baseline, so neighbouring bars are one radian out of phase. time grows by
            // 0.1 per frame, and speed sets the sleep in milliseconds; an interrupt ends the loop.
            while (time < Integer.MAX_VALUE && !exit) {
                for (int i = 0; i < pointers.size(); i++) {
                    float sin = (float) Math.abs(Math.sin(i + time));
                    pointers.get(i).setHeight(sin * (baseline - getPaddingTop()));
                }
                handler.sendEmptyMessage(0);
                time += 0.1;
                try {
                    Thread.sleep(speed);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    exit = true;
                }
            }
        }
    }

    /**
     * Holds a bar's current height in pixels, written by AnimThread and read by onDraw.
     */
    public class Pointer {
        public float height;

        public Pointer(float height) {
            this.height = height;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }
}
