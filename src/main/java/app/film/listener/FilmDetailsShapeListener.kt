/*
 * Same behaviour as FilmDetailsShapeClickListener: each click calls shape on the details activity.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

class FilmDetailsShapeListener(private val activity: FilmDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.shape()
    }
}
