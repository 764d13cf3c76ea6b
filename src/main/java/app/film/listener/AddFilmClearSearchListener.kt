/*
 * Empties the search field et_search on click, doing nothing while that field is null.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity

class AddFilmClearSearchListener(private val activity: AddFilmActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.et_search?.setText("")
    }
}
