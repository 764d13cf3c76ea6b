/*
 * Click handler on the film list screen that starts AddFilmActivity. It keeps the activity only to
 * use it as context and launcher.
 */
package app.film.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import cn.melnoto.main.page.main.user.film_list.FilmListActivity

class FilmListAddClickListener(private val activity: FilmListActivity) : View.OnClickListener {
    /**
     * An empty lists_id makes AddFilmActivity create a new list.
     */
    override fun onClick(v: View) {
        // The extra is put in as an empty string rather than left out.
        activity.startActivity(Intent(activity, AddFilmActivity::class.java).putExtra("lists_id", ""))
    }
}
