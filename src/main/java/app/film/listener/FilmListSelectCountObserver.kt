/*
 * Reacts to the number of selected films by updating the delete label and the select-all toggle
 * text, then redraws the list.
 */
package app.film.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.setTextConcat
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.FilmListActivity

class FilmListSelectCountObserver(private val activity: FilmListActivity) : Observer<Int> {
    override fun onChanged(size: Int) {
        setTextConcat("删除（", size, '）', activity.findViewById(R.id.tvSelectCount))
        // A count at or above mSize, e.g. 5 of 5, offers "取消全选" (deselect all); a lower count
        // offers "全选" (select all).
        if (size >= activity.mViewModel.mSize) {
            activity.findViewById<TextView>(R.id.tvSelect).text = "取消全选"
        } else {
            activity.findViewById<TextView>(R.id.tvSelect).text = "全选"
        }
        activity.adapter.notifyDataSetChanged()
    }
}
