/*
 * Calls delMsg with a fixed first argument of 1 and the id as a string, clearing submitting on
 * both success and failure.
 */
package cn.melnoto.main.page.main.user.message

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.ui.BaseViewModel

class MessageDetailsViewModel : BaseViewModel() {

    fun initShow(id:Int) {
        launch({
            submitting.value = true
            RetrofitClient.apiService().delMsg(1,id.toString())
            submitting.value = false
        },{
            submitting.value = false
        })

    }
}
