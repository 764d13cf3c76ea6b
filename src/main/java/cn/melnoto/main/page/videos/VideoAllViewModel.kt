/*
 * Fetches topic lists, topic details and filtered video pages from the API into LiveData fields
 * the screen observes, and keeps a topic's favourite state. getSpecialDetailList sets mFavStatus
 * and mFavStatusNum, which toCollage later flips, so the detail should load before a toggle.
 */
package cn.melnoto.main.page.videos

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.api.ApiService
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.SpecialDetailBean
import com.welvovel.base.bean.SpecialListBean
import com.welvovel.base.bean.VideoAllBean
import com.welvovel.base.ui.BaseViewModel

class VideoAllViewModel : BaseViewModel() {
    var videoAllBean = MutableLiveData<VideoAllBean>()

    var specialListBean = MutableLiveData<SpecialListBean>()
    var specialDetailBean = MutableLiveData<SpecialDetailBean>()
    var mFavStatus = MutableLiveData<Int>()
    var mFavStatusNum = 0


    fun getSpecialDetailList(id: Int) {
        launch({
            specialDetailBean.value = RetrofitClient.apiService().getSpecialDetailList(id)
            // Copies the favourite count and flag out of the detail; the non-null assertions throw
            // if the response or its info is null.
            mFavStatusNum = specialDetailBean.value!!.getInfo()!!.getTopic_favs()
            mFavStatus.value = specialDetailBean.value!!.getInfo()!!.getTopic_is_fav()
        }, {

        })
    }

    fun getSpecialList(id: Int) {
        launch({
            specialListBean.value = RetrofitClient.apiService().getSpecialList(id)
        }, {

        })
    }

    /**
     * 按筛选条件获取视频列表
     */
    fun getVodList(state: String, cs: String, area: String, year: String, version: String, pg: Int) {
        launch({
            // Only the first page sets submitting, so later pages leave it untouched.
            if (pg == 1) submitting.value = true
            videoAllBean.value =
                RetrofitClient.apiService()
                    .getVodList(state, cs, area, year, version, pg).apiData()
            if (pg == 1) submitting.value = false
        }, {
            if (pg == 1) submitting.value = false

        })
    }

    /**
     * 收藏
     */
    fun toCollage(topId: String) {
        // Without a login the user is sent to log in and no request is made.
        if (!AppConfig.isLogin()) {
            AppConfig.toLogin()
            return
        }
        launch({
            RetrofitClient.apiService()
                .addLog(AppConfig.token, ApiService.LOG_TYPE_FAV, topId, "", "3")
                .apiData()

            // The state flips locally after addLog returns, so 0 becomes 1 and a count of 5
            // becomes 6; any other value, including null, goes the other way.
            if (mFavStatus.value == 0) {
                mFavStatusNum++
                mFavStatus.value = 1
            } else {
                mFavStatusNum--
                mFavStatus.value = 0
            }
        }, {

        })
    }
}
