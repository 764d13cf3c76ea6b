/*
 * Fetches the ranking types into rankType, which starts as an empty list; on failure the empty
 * error block leaves the current list unchanged.
 */
package cn.melnoto.main.page.ranking

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.ui.BaseViewModel

class RankingViewModel : BaseViewModel() {

    var rankType = MutableLiveData<List<VodTypeBean>>(ArrayList())

    fun getHomeVodTypeData() {
        launch(
            {
                rankType.value = RetrofitClient.apiService().getRankType().apiData()
            },
            {
            }
        )
    }
}
