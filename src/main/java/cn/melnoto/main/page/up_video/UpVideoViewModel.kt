/*
 * Holds an initially empty vlog list and a method that sets submitting on then off inside launch,
 * resetting it on error.
 */
package cn.melnoto.main.page.up_video

import androidx.lifecycle.MutableLiveData

import com.welvovel.base.bean.VlogListBean
import com.welvovel.base.ui.BaseViewModel

class UpVideoViewModel : BaseViewModel() {

    var avatarListBean: MutableLiveData<List<VlogListBean>> = MutableLiveData(arrayListOf())

    fun getUlogList() {
        launch({
            submitting.value = true
            submitting.value = false
        }, {
            submitting.value = false
        })
    }
}
