/*
 * Pushes a loaded film list into mAdapter2, using the activity's pg2 page counter to tell a first
 * page from later ones.
 */
package app.film.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.welvovel.base.bean.AddFIlmBean

class FilmListObserver(private val activity: AddFilmActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        // A null value skips the block entirely.
        @Suppress("UNCHECKED_CAST")
        (t as List<AddFIlmBean>?)?.let {
            // Only on page 1 is the list handed to the adapter; on later pages only a redraw is
            // requested.
            if (activity.pg2 == 1) {
                activity.mAdapter2?.setNewData(it)
            } else {
                activity.mAdapter2?.notifyDataSetChanged()
            }
        }
    }
}
