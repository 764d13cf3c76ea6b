/*
 * Fetches one page of hot-search rankings through the shared API client and publishes it in a
 * LiveData list that starts out empty.
 */
package cn.melnoto.main.page.search

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.RankingBean
import com.welvovel.base.ui.BaseViewModel

class SearchTapViewMpdel : BaseViewModel() {
    var hotsearch = MutableLiveData<List<RankingBean>>(mutableListOf<RankingBean>())

    fun getData(page:Int){
        launch({
            // A failed request leaves the previous list in place, because the error handler does
            // nothing.
            hotsearch.value= RetrofitClient.apiService().getHotSearch2(page).apiData()

        },{
            // errors are ignored
        })
    }

}
