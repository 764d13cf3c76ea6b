package cn.melnoto.main.page.main.found.book.novel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list of the reader's pages. Content is appended while the list is laid out (load more,
 * auto scroll), so an inconsistency found during layout is skipped instead of crashing; the next
 * layout pass draws the current data.
 */
class MyLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
