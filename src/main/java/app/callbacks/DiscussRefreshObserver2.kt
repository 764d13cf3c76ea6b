/*
 * Refreshes the discuss fragment's view model on every change, ignoring the Boolean value, null
 * included.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDiscussFragment

class DiscussRefreshObserver2(val fragment: VideoDiscussFragment) : Observer<Boolean?> {
    override fun onChanged(b: Boolean?) {
        fragment.mViewModel.refresh()
    }
}
