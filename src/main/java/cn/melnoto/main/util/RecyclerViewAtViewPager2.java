package cn.melnoto.main.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list inside a ViewPager2: keeps sideways drags for itself while it can still scroll that way,
 * and leaves other drags to the pager.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    private float startX, startY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - startX, dy = ev.getY() - startY;
            boolean sideways = Math.abs(dx) > Math.abs(dy);
            getParent().requestDisallowInterceptTouchEvent(sideways && canScrollHorizontally(dx > 0 ? -1 : 1));
        }
        return super.dispatchTouchEvent(ev);
    }
}
