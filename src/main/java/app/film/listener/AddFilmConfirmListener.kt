/*
 * Commits the current film picks on click and closes the activity's dialog.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import cn.melnoto.main.page.main.user.film_list.AddFilmViewModel

class AddFilmConfirmListener(private val activity: AddFilmActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Setting value notifies selBeanList observers with selBeans before the dialog closes.
        activity.mViewModel.selBeanList.value =
            activity.mViewModel.selBeans
        activity.dialog?.dismiss()
    }
}
