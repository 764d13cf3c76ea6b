/*
 * Loads paged feedback lists and submits feedback through the API service with the stored token,
 * publishing results as LiveData.
 */
package cn.melnoto.main.page.feedback

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.FeedbackListBean
import com.welvovel.base.ui.BaseViewModel

class FeedbackViewModel : BaseViewModel() {
    var feedbackListBean = MutableLiveData<FeedbackListBean>()
    var feedbackSuccess = MutableLiveData<Boolean>()
    
    fun gbookList(pg: Int) {
        launch({
            // Only page 1 toggles the busy flag, so loading later pages shows no busy state.
            if (pg == 1) submitting.value = true
            feedbackListBean.value = RetrofitClient.apiService().gbookList(AppConfig.token, pg)
            if (pg == 1) submitting.value = false
        }, {
            // Clears the flag here too, so it is not left set.
            if (pg == 1) submitting.value = false
        })
    }
    
    fun gbookMessage(type: Int, content: String, vod_id: String = "") {
        launch({
            submitting.value = true
            val bean = RetrofitClient.apiService().gbookMessage(AppConfig.token, content, type, vod_id)
            // Only code 1 counts as success; the server message is shown either way.
            feedbackSuccess.value = bean.code == 1
            toastStr.value = bean.msg
            submitting.value = false
        }, {
            toastStr.value = "反馈失败"
            submitting.value = false
        })
    }
}
