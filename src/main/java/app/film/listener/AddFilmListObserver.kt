/*
 * Pushes film list updates into the activity's adapter and ignores null lists.
 */
package app.film.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.welvovel.base.bean.AddFIlmBean

class AddFilmListObserver(private val activity: AddFilmActivity) : Observer<List<AddFIlmBean>?> {
    override fun onChanged(list: List<AddFIlmBean>?) {
        if (list != null) {
            // When pg is 1 the list replaces the adapter data; otherwise the list goes unused and
            // the adapter just redraws.
            if (activity.pg == 1) {
                activity.mAdapter?.setNewData(list)
            } else {
                activity.mAdapter?.notifyDataSetChanged()
            }
        }
    }
}
