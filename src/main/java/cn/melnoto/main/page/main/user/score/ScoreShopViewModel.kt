/*
 * Holds the points shop's network state: each method starts a request through BaseViewModel.launch
 * and writes the reply into one of three LiveData fields the activity observes.
 */
package cn.melnoto.main.page.main.user.score

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.ExchangeScoreBean
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.bean.ScoreDaysBean
import com.welvovel.base.ui.BaseViewModel

/**
 * 积分兑换vm
 */
class ScoreShopViewModel : BaseViewModel() {
    var mScoreDaysBean = MutableLiveData<List<ScoreDaysBean>>()
    var loginDataBean = MutableLiveData<LoginDataBean>()
    var apiResult = MutableLiveData<ApiResult<ExchangeScoreBean>>()


    fun exchangeScore(days: String) {
        launch({
            // submitting is set true before the request and cleared in both the success block and
            // the error block.
            submitting.value = true
            apiResult.value = RetrofitClient.apiService().exchangeScore(days)
            submitting.value = false

        }, {
            submitting.value = false
        })
    }

    fun getScoreDays() {
        launch({
            mScoreDaysBean.value = RetrofitClient.apiService().getScoreDays()?.apiData()
        }, {

        })
    }

    fun getUserProfile() {
        launch({
            loginDataBean.value = RetrofitClient.apiService().getUserPerson().apiData()
        }, {

        })
    }
}
