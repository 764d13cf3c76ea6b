/*
 * Loads one page of score log entries for type. type stays 0 until the fragment sets it from its
 * arguments.
 */
package cn.melnoto.main.page.main.user.score

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.ScoreInfoBean
import com.welvovel.base.ui.BaseRefreshViewModel

class ScoreInfoViewModel : BaseRefreshViewModel<ScoreInfoBean>() {

    var type = 0

    override suspend fun getData(): ApiListResult<ScoreInfoBean> {
        return RetrofitClient.apiService().getScoreLog(pageIndex, type)!!
    }

}
