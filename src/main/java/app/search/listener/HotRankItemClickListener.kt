/*
 * Handles taps on the hot-ranking list of SearchTapFragment2 by opening the player for the tapped
 * entry's video.
 */
package app.search.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.search.SearchTapFragment2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.RankingBean

class HotRankItemClickListener(private val fragment: SearchTapFragment2) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            val item = mHotAdapter.getItem(position)
            // The item comes from the fragment's mHotAdapter at the tapped position, and its
            // vod_id is passed on as a string.
            PlayerActivityConfig.startBySearchResult(item?.vod_id.toString())
        }

    }
}
