/*
 * Gives the refresh base class its pages by requesting the topic list for the current pageIndex.
 */
package cn.melnoto.main.page.main.topic

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.TopicBean
import com.welvovel.base.ui.BaseRefreshViewModel

class TopicFragmentViewModel : BaseRefreshViewModel<TopicBean>() {

    override suspend fun getData(): ApiListResult<TopicBean> {
        // pageIndex is kept by BaseRefreshViewModel, so each call fetches whichever page the base
        // class is on.
        return RetrofitClient.apiService().getTopicList(pageIndex)
    }

}
