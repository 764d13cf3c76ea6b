/*
 * Observer that ignores the emitted value and copies the view model's url index and play list into
 * the selection adapter, if present.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailFragment

class PlayListObserver(private val fragment: VideoDetailFragment) : Observer<Any> {

    override fun onChanged(value: Any?) {
        // The index is set before the new data so the rebound rows already use it.
        fragment.selectionAdapter?.urlIndex = fragment.mViewModel.mUrlIndex
        fragment.selectionAdapter?.setNewData(fragment.mViewModel.mPlayList)
    }
}
