/*
 * Scrolls the detail page's NestedScrollView back to the top on each change, and the value itself
 * is ignored.
 */
package app.callbacks

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoDetailFragment

class VideoDetailScrollObserver(
    private val fragment: VideoDetailFragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.view?.findViewById<NestedScrollView>(R.id.nestedScrollView)!!
            .fullScroll(View.FOCUS_UP)
    }
}
