package app.film.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.film_list.FilmListActivity

class FilmListDataObserver(private val activity: FilmListActivity) : Observer<List<Any?>?> {
    /**
     * The cast is erased at runtime, so the elements are never checked here.
     */
    override fun onChanged(list: List<Any?>?) {
        // The list holds the adapter's own item type
        @Suppress("UNCHECKED_CAST")
        activity.adapter.setNewData(list as List<Nothing>?)
    }
}
