/*
 * Supplies pages of the ranking list. getData asks the API for page pageIndex, filtered by type_id
 * and sorted by order, which defaults to "week".
 */
package cn.melnoto.main.page.ranking.fragment

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.RankingBean
import com.welvovel.base.ui.BaseRefreshViewModel

class RankingFragmentViewModel : BaseRefreshViewModel<RankingBean>() {

    var type_id = ""
    var order = "week"
    override suspend fun getData(): ApiListResult<RankingBean> {
        return RetrofitClient.apiService().getRankList(pageIndex, type_id, order)
    }


}
