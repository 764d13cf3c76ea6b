/*
 * Fetches the detail list of one topic through RetrofitClient and publishes it in
 * specialDetailBean for the activity to observe.
 */
package cn.melnoto.main.page.main.topic

import androidx.lifecycle.MutableLiveData

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.SpecialDetailBean
import com.welvovel.base.ui.BaseViewModel

class TopicDetailsActivityViewModel : BaseViewModel() {

    var specialDetailBean = MutableLiveData<SpecialDetailBean>()

    fun getSpecialDetailList(topicId: Int) {
        launch({
            // Setting value replaces the whole bean, so observers get the full new result at once.
            specialDetailBean.value = RetrofitClient.apiService().getSpecialDetailList(topicId)
        }, {

        })
    }

}
