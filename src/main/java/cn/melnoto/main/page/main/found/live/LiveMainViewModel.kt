/*
 * Loads the live tab list from the API and sets it on tabBean. On failure the error block does
 * nothing, so tabBean is left unchanged and no new tabs appear.
 */
package cn.melnoto.main.page.main.found.live

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.LiveTabBean
import com.welvovel.base.ui.BaseViewModel

class LiveMainViewModel : BaseViewModel() {
    var tabBean = MutableLiveData<List<LiveTabBean>>()
    fun getLiveTabs() {
        launch({
            tabBean.value = RetrofitClient.apiService().getLiveTabs().apiData()
        }, {
            // errors are ignored
        })
    }
}
