package app.player.download

import androidx.lifecycle.Observer
import cn.talroro.download.DownloadingFragment

class DownloadingListObserver(val fragment: DownloadingFragment) : Observer<Any> {
    /**
     * A null value reaches the adapter as is; nothing is filtered here.
     */
    override fun onChanged(it: Any?) {
        // The element type is the adapter's own; the list is passed on unchanged
        @Suppress("UNCHECKED_CAST")
        fragment.adapter.setNewData(it as List<Nothing>?)
    }
}
