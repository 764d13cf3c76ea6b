/*
 * On click, calls delLists on the details view model, then dismisses the dialog passed in at
 * construction.
 */
package app.film.listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.page.main.user.film_list.FilmDetailViewModel
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

class FilmDetailsDeleteListener(
    private val activity: FilmDetailsActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.mViewModel.delLists()
        dialog.dismiss()
    }
}
