package app.film.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.AddFIlmBean

class PlayItemClickListener(private val adapter: FilmDetailsActivity.MyAdapter) : BaseQuickAdapter.OnItemClickListener {
    /**
     * Reads from the adapter given at construction, not from the one passed in; each item must be
     * an AddFIlmBean, or the cast throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val id = (this.adapter.data[position] as AddFIlmBean).vod_id
        PlayerActivityConfig.startBySearchResult(id)
    }
}
