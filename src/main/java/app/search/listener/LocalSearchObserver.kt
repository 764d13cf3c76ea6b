/*
 * Hands each posted list of past search strings to the fragment's local adapter, replacing what it
 * held.
 */
package app.search.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.search.SearchHotFragment

/**
 *
 * @desc : 搜索记录 观察者类
 */
class LocalSearchObserver(private val fragment: SearchHotFragment): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val searchList = t as List<String>?
        fragment.mLocalAdapter.setNewData(searchList)
    }
}
