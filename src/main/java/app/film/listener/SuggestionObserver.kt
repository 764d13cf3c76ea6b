package app.film.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.welvovel.base.bean.AddFIlmBean

class SuggestionObserver(private val activity: AddFilmActivity) : Observer<MutableList<AddFIlmBean>> {
    /**
     * Refills the suggestion rows with each entry's suggestion text, or its name when that is
     * empty.
     */
    override fun onChanged(list: MutableList<AddFIlmBean>) {
        activity.newList.clear()
        for (bean in list) {
            activity.newList.add(if (bean.suggestion.isNullOrEmpty()) bean.vod_name else bean.suggestion)
        }
        activity.searchadapther?.notifyDataSetChanged()
    }
}
