package app.film.listener

import android.view.View
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class AddFilmItemClickListener(private val activity: AddFilmActivity) : BaseQuickAdapter.OnItemClickListener {
    /**
     * Flips a search result, keeps selBeans in step and marks the same film in the followed list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = activity.mViewModel.searchresult.value!![position]
        bean.isChecked = !bean.isChecked
        if (bean.isChecked) {
            activity.mViewModel.selBeans.add(bean)
            activity.mViewModel.addSelBeans2(bean)
        } else {
            activity.mViewModel.delSelBeans(bean)
            activity.mViewModel.delSelBeans2(bean)
        }
        activity.mAdapter2?.notifyDataSetChanged()
    }
}
