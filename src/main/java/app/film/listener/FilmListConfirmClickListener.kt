package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.FilmListActivity

class FilmListConfirmClickListener(private val activity: FilmListActivity) : View.OnClickListener {
    /**
     * Only asks for confirmation; the delete runs from the dialog.
     */
    override fun onClick(v: View) {
        activity.showConfirmDialog()
    }
}
