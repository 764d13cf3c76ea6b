package app.film.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.welvovel.base.bean.AddFIlmBean

class SelBeanListObserver(private val activity: AddFilmActivity) : Observer<MutableList<AddFIlmBean>> {
    /**
     * Copies the chosen films into the shared list shown on the screen, then rechecks the publish
     * state.
     */
    override fun onChanged(selBeans: MutableList<AddFIlmBean>) {
        AddFilmActivity.list.clear()
        AddFilmActivity.list.addAll(selBeans)
        activity.myAdapter.setNewData(AddFilmActivity.list)
        activity.isSel()
    }
}
