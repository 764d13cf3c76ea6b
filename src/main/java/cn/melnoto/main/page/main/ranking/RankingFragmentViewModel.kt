/*
 * Supplies ranking pages to the refresh base class: each getData call requests page pageIndex of
 * category type_id sorted by order, and RankingChildFragment sets both of those before refreshing.
 */
package cn.melnoto.main.page.main.ranking

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.RankingBean
import com.welvovel.base.ui.BaseRefreshViewModel

/**
 * 排行列表
 */
class RankingFragmentViewModel : BaseRefreshViewModel<RankingBean>() {

    var type_id: String = ""
    var order: String = "week"

    override suspend fun getData(): ApiListResult<RankingBean> {
        return RetrofitClient.apiService().getRankList(pageIndex, type_id, order)
    }

}
