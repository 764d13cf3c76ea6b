/*
 * Handles clicks on the attached view by calling sc on the FilmDetailsActivity's view model; the
 * clicked view itself is ignored.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

class FavoriteClickListener(private val activity: FilmDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mViewModel.sc()
    }
}
