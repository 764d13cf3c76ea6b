/*
 * Toggles the checked flag of the tapped item in listLives and keeps selBeans in step. A newly
 * checked item is added, an unchecked one is removed through delSelBeans, and then the whole list
 * is redrawn.
 */
package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.chad.library.adapter.base.BaseQuickAdapter

@Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
class FilmItemClickListener(private val activity: AddFilmActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // listLives must hold a list longer than position, since each !! throws when its value is
        // null.
        activity.mViewModel.listLives.value!![position].isChecked =
            !activity.mViewModel.listLives.value!![position].isChecked
        if (activity.mViewModel.listLives.value!![position].isChecked) {
            activity.mViewModel.selBeans.add(activity.mViewModel.listLives.value!![position])
        } else {
            activity.mViewModel.delSelBeans(activity.mViewModel.listLives.value!![position])
        }
        // notifyDataSetChanged redraws every row, not only the tapped one, so the shown check
        // state follows isChecked.
        activity.mAdapter?.notifyDataSetChanged()
    }
}
