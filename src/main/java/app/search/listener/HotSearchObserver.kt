/*
 * Hands each posted list of SearchBean to the fragment's hot adapter as its new data; a null list
 * is passed through as it is.
 */
package app.search.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.search.SearchHotFragment
import com.welvovel.base.bean.SearchBean

/**
 *
 * @desc : 热门搜索监听类
 */
class HotSearchObserver(private val fragment: SearchHotFragment): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val hotList = t as List<SearchBean>?
        fragment.mHotAdapter.setNewData(hotList)
    }
}
