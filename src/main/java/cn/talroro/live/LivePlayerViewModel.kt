/*
 * Holds the live item and exposes its title and selected URL as LiveData, and changeSource steps
 * through the bean's URL list in a cycle.
 */
package cn.talroro.live

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.bean.LiveItemBean
import com.welvovel.base.ui.BaseViewModel

class LivePlayerViewModel : BaseViewModel() {
    var currentIndex: Int = 0 //当前播放哪条链接
    lateinit var mBean: LiveItemBean
    val mTitle = MutableLiveData<String>()
    val mURL = MutableLiveData<String>()
    fun changeSource() {
        val urls = mBean.url
        if (urls.size <= 1) {
            toastStr.value = "无可切换线路"
            return
        }
        // Wraps around, so with three URLs index 2 becomes (2 + 1) % 3 = 0.
        currentIndex = (currentIndex + 1) % urls.size
        mURL.value = mBean.url[currentIndex]
    }

    fun initData(bean: LiveItemBean) {
        this.mBean = bean
        mTitle.value = bean.title
        // bean.url needs at least one entry, since currentIndex starts at 0.
        mURL.value = bean.url[currentIndex]
    }
}
