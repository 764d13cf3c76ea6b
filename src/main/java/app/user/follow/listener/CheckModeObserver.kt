/*
 * Applies the check-mode flag to the follow-up list: the adapter's checkMode is set, and the
 * rlEdit bar is visible only while check mode is on.
 */
package app.user.follow.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.zhuigeng.FollowUpFragment

/**
 * 选择模式监听
 */
class CheckModeObserver(private val fragment: FollowUpFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val isCheckMode = t as Boolean
        // The fragment's adapter must be a FollowUpFragment.MyAdapter, or the cast throws.
        val adapter = fragment.adapter as FollowUpFragment.MyAdapter
        adapter.checkMode = isCheckMode
        // view!! requires the fragment's view to exist when the value arrives.
        fragment.view!!.findViewById<LinearLayout>(R.id.rlEdit)
            .visibility = if (isCheckMode) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
