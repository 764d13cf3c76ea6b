/*
 * Sends every click on its view to the details activity's shape method.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

class FilmDetailsShapeClickListener(private val activity: FilmDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.shape()
    }
}
