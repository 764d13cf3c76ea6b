/*
 * Loads the message summary in one request and publishes its `apiData()` to `mSystemMessageBeans`.
 * `submitting` is turned off on both the success path and the error path.
 */
package cn.melnoto.main.page.main.user.message

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.MessageBean
import com.welvovel.base.ui.BaseViewModel

class MyMessageViewModel : BaseViewModel() {

    var mSystemMessageBeans = MutableLiveData<MessageBean>()

    fun getData() {
        launch({
            submitting.value = true
            val remoteApi = RetrofitClient.apiService()

            val result = remoteApi.getMessageList()
            mSystemMessageBeans.value = result.apiData()

            submitting.value = false
        },{
            submitting.value = false
        })
    }

}
