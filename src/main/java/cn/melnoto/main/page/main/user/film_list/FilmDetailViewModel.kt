/*
 * Loads one list's details by detail_id into mFilmDetailBean and toggles its like and favorite
 * state, reloading the details after each toggle so observers see fresh values. detail_id must be
 * set before any list call, and dz or sc need the details loaded first. submitting is true while
 * each request runs.
 */
package cn.melnoto.main.page.main.user.film_list

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.api.ApiService
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.FilmDetailBean
import com.welvovel.base.ui.BaseViewModel
import java.util.Objects

class FilmDetailViewModel : BaseViewModel() {

    var mFilmDetailBean=MutableLiveData<FilmDetailBean>()
    var detail_id:String=""

    var mDelLists= MutableLiveData<ApiResult<Objects>>()

    /**
     * A nonzero status removes the favorite log and zero adds one; either way the server's message
     * goes to toastStr. Callers who are not logged in are sent to login and nothing is sent.
     */
    fun changeFavStatus(mVodId: String, status: Int) {
        if (!AppConfig.isLogin()) {
            AppConfig.toLogin()
            return
        }
        launch({
            if (status != 0) {
                //取消收藏
                val result = RetrofitClient.apiService().delLog(AppConfig.getToken(), mVodId)
                toastStr.value=result.msg
            } else {
                //添加收藏
                val result = RetrofitClient.apiService().addLog(
                    AppConfig.getToken(),
                    ApiService.LOG_TYPE_FAV,
                    mVodId,
                    "",
                    "3"
                )
                toastStr.value=result.msg
            }
        }, {
        })
    }

    fun delLists() {
        launch({
            submitting.value = true
            mDelLists.value=RetrofitClient.apiService().delLists(detail_id)
            submitting.value = false
        },{
            submitting.value = false
        })
    }


    fun dz() {
        launch({
            submitting.value = true
            // Flips the like: is_up of 1 sends type 0, and any other value sends 1; the non-null
            // assertion throws if the details were never loaded.
            val type = if (mFilmDetailBean.value!!.is_up === 1) 0 else 1
            val result = RetrofitClient.apiService()
                .upLists(detail_id, type, mFilmDetailBean.value!!.user_id)
            result.apiData()
            // Reloading fetches the new state and also clears submitting on success, since this
            // block never does.
            getDetails()
        },{
            submitting.value = false
        })
    }

    fun getDetails() {
        launch({
            submitting.value = true
            mFilmDetailBean.value=RetrofitClient.apiService().getListsInfo(detail_id).apiData()
            submitting.value = false
        }
        ,{
            submitting.value = false
            }
        )
    }

    fun sc() {
        launch({
            submitting.value = true
            // Same toggle as dz, applied to the favorite flag, with the same reload afterward.
            val type = if (mFilmDetailBean.value!!.is_fav === 1) 0 else 1
            val result = RetrofitClient.apiService()
                .favLists(detail_id, type)
            result.apiData()
            getDetails()
        },{
            submitting.value = false
        })
    }

}
