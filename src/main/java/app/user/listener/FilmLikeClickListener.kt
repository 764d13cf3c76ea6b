/*
 * Handles child-view clicks in the user's film list. It toggles the like state of the tapped item,
 * updates its count locally and reports the new state to the view model.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.UserFilmFragment
import cn.melnoto.main.page.main.user.UserFilmViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.FilmListBean

class FilmLikeClickListener(private val filmFragment: UserFilmFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        filmFragment.apply {
            when (view.getId()) {
                R.id.tv_dz -> {
                    // Only is_up 0 counts as not liked, so any other value is treated as liked and
                    // the click unlikes it; e.g. is_up 0, hits 5 becomes is_up 1, hits 6.
                    val like = (adapter!!.data[position] as FilmListBean).is_up == 0
                    if (like) {
                        (adapter!!.data[position] as FilmListBean).hits++
                    } else {
                        (adapter!!.data[position] as FilmListBean).hits--
                    }
                    (adapter!!.data[position] as FilmListBean).is_up =
                        if (like) 1 else 0
                    // Sends the already-flipped is_up with the item's lists_id, then redraws only
                    // that row so the list shows the new count.
                    mViewModel.dz(
                        (adapter!!.data[position] as FilmListBean).is_up,
                        (adapter!!.data[position] as FilmListBean).lists_id
                    )
                    adapter!!.notifyItemChanged(position)
                }
                else -> {}
            }
        }
    }
}
