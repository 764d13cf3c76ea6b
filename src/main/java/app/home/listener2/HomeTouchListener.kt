package app.home.listener2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * For a horizontal list inside the home pager: while a finger is on the list its parents (the
 * ViewPager2 of the tabs) don't take the swipe, so the list scrolls instead of the tab changing.
 * The event itself is left to the list.
 */
class HomeTouchListener : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> v.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent?.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    companion object {
        /**
         * Shared by every row; the listener keeps no state.
         */
        @JvmField
        val INSTANCE = HomeTouchListener()
    }
}
