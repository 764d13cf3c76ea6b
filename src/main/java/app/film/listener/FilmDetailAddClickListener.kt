/*
 * Passes the detail page's list id to AddFilmActivity under the lists_id extra, then dismisses the
 * dialog it was built with. It holds both the activity and the dialog for as long as the listener
 * lives.
 */
package app.film.listener

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

class FilmDetailAddClickListener(
    private val activity: FilmDetailsActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    /**
     * Opens this list in AddFilmActivity for editing and closes the settings dialog.
     */
    override fun onClick(v: View) {
        activity.startActivity(
            Intent(activity, AddFilmActivity::class.java).putExtra("lists_id", activity.mViewModel.detail_id)
        )
        // Dismissing after startActivity leaves the dialog closed when the user comes back to the
        // detail page.
        dialog.dismiss()
    }
}
