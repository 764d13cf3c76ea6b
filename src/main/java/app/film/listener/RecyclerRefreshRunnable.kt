package app.film.listener

import androidx.recyclerview.widget.RecyclerView

class RecyclerRefreshRunnable(private val recyclerView: RecyclerView) : Runnable {
    /**
     * Rebinds every row after a drag, so the 1-based numbers in tv_index follow the new order.
     */
    override fun run() {
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
