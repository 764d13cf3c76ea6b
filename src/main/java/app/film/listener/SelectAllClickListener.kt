package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.FilmListActivity

class SelectAllClickListener(private val activity: FilmListActivity) : View.OnClickListener {
    /**
     * Toggles between selecting every film list and none.
     */
    override fun onClick(v: View) {
        activity.mViewModel.dealSelectAll()
    }
}
