/*
 * Observer that ignores the emitted value and makes the fragment's view model refresh.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDiscussDetailFragment

class DiscussRefreshObserver(private val fragment: VideoDiscussDetailFragment) : Observer<Any> {

    override fun onChanged(it: Any?) {
        fragment.mViewModel.refresh()
    }
}
