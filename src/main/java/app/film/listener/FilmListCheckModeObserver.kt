/*
 * Mirrors the observed check-mode flag onto the adapter mode, the rlEdit bar (shown when true) and
 * the header's right text, which reads cancel when on and edit when off.
 */
package app.film.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.FilmListActivity

class FilmListCheckModeObserver(private val activity: FilmListActivity) : Observer<Boolean> {
    override fun onChanged(selected: Boolean) {
        activity.adapter.setCheckMode(selected)
        activity.findViewById<LinearLayout>(R.id.rlEdit).visibility = if (selected) View.VISIBLE else View.GONE
        activity.setHeadRightText(if (selected) "取消" else "编辑")
    }
}
