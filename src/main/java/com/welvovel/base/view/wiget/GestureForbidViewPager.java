/*
 * Blocks all touch paging by never intercepting and never consuming touch events.
 */
package com.welvovel.base.view.wiget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores swipes: pages change only through setCurrentItem.
 */
public class GestureForbidViewPager extends ViewPager {

    public GestureForbidViewPager(Context context) {
        super(context);
    }

    public GestureForbidViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the pages' own children.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets the events go back up to the parent instead of dragging pages.
        return false;
    }
}
