/*
 * Opens the player for the ranking entry tapped in a child fragment's list.
 */
package app.ranking.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.ranking.RankingChildFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.RankingBean

class RankingChildItemClickListener(private val fragment: RankingChildFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the fragment's rankingAdapter rather than the adapter argument; each entry
        // must be a RankingBean, or the cast throws ClassCastException.
        val id = (fragment.rankingAdapter.data[position] as RankingBean).vod_id.toString()
        PlayerActivityConfig.startBySearchResult(id)
    }
}
