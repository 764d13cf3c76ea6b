/*
 * Forwards each click on its view to the activity's showDialog, with no other logic.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity

class AddFilmShowDialogListener(private val activity: AddFilmActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showDialog()
    }
}
