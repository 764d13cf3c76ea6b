/*
 * Keeps the category id and type set by the activity and loads one category list into
 * typeBookListsBean, which the activity observes.
 */
package cn.melnoto.main.page.main.found.book

import androidx.lifecycle.MutableLiveData

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.TypeBookListsBean
import com.welvovel.base.ui.BaseViewModel

class BookTypeListViewModel : BaseViewModel() {

    var typeBookListsBean = MutableLiveData<TypeBookListsBean>()

    var cid = 0

    var type = 2

    fun getHomeVodTypeData() {
        launch({
            // Any type other than 2, such as SEARCH_TYPE_CARTOON (3), takes the cartoon endpoint;
            // errors reach the empty handler.
            if (type != BookTypeListActivity.SEARCH_TYPE_NOVEL){
                typeBookListsBean.value = RetrofitClient.apiService().getTypeCartoonLists(cid).apiData()
            }else{
                typeBookListsBean.value = RetrofitClient.apiService().getTypeBookLists(cid).apiData()
            }
        }, {})
    }

}
