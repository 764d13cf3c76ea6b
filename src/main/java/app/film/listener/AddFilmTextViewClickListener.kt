/*
 * On click, opens the tag edit dialog for the TextView captured at construction, not for the
 * clicked view.
 */
package app.film.listener

import android.view.View
import android.widget.TextView
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity

class AddFilmTextViewClickListener(private val activity: AddFilmActivity, private val textView: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showEditTagDialog(textView)
    }
}
