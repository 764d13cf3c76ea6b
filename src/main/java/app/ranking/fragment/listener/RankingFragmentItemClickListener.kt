package app.ranking.fragment.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.ranking.fragment.RankingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.RankingBean

class RankingFragmentItemClickListener(val fragment: RankingFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // Reads fragment.getRankingAdapter() rather than the adapter argument; throws if the element
        // isn't a RankingBean.
        PlayerActivityConfig.startBySearchResult((fragment.getRankingAdapter().data[position] as RankingBean).vod_id.toString())

    }


}
