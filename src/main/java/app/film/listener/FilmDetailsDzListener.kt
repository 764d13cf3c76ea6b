/*
 * Forwards each click to dz on the film details view model, passing no arguments and using no
 * return value.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.FilmDetailViewModel
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

class FilmDetailsDzListener(private val activity: FilmDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.mViewModel.dz()
    }
}
