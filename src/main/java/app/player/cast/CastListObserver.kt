package app.player.cast

import androidx.lifecycle.Observer
import cn.talroro.cast.CastDLNAFragment

class CastListObserver(val fragment: CastDLNAFragment) : Observer<Any> {
    override fun onChanged(it: Any?) {
        // The element type is the adapter's own; the list is passed on unchanged
        @Suppress("UNCHECKED_CAST")
        val list = it as List<Nothing>?
        if (list != null) {
            // A null list is skipped, so the adapter keeps its current items.
            fragment.mAdapter.setNewData(list)
        }
    }
}
