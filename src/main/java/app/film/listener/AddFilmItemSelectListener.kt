/*
 * Runs when a suggestion from the search popup is picked: the item text fills the search box and a
 * fresh load starts.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import cn.melnoto.main.page.search.adapter.PopupWindowCommonAdapter

class AddFilmItemSelectListener(private val activity: AddFilmActivity) : PopupWindowCommonAdapter.OnItemSelectListener {
    override fun onItemClick(position: Int, item: String) {
        activity.et_search?.setText(item)
        activity.isShowList = 2
        activity.pg2 = 1
        activity.getData()
        activity.recyclerLog?.visibility = View.GONE
        activity.tv_ts?.visibility = View.GONE
        activity.recycler2?.visibility = View.GONE
        // Only recycler3 stays visible; the log list, the tip text and recycler2 are hidden.
        activity.recycler3?.visibility = View.VISIBLE
    }
}
