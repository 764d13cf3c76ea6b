package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity

class AddTagClickListener(private val activity: AddFilmActivity) : View.OnClickListener {
    /**
     * Opens the tag dialog without a tag view, so saving adds a new tag.
     */
    override fun onClick(v: View) {
        activity.showEditTagDialog(null)
    }
}
