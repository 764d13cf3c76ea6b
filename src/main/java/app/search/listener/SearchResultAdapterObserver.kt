/*
 * For each posted result list, writes the list's size into tv_state and gives the list to the
 * result adapter as its new data.
 */
package app.search.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.page.search.SearchResultFragment
import com.welvovel.base.bean.SearchBean

/**
 *
 * @desc : 搜索结果adapter 观察者类
 */
class SearchResultAdapterObserver(private val fragment: SearchResultFragment): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val newList = t as List<SearchBean>
        // For example, five results put 5 inside the brackets of the text; !! throws if the
        // fragment has no view.
        fragment.view?.findViewById<TextView>(cn.melnoto.main.R.id.tv_state)!!
            .text = StringBuilder().append("搜索中，已搜索(")
            .append(newList.size).append(")条结果").toString()
        fragment.mResultAdapter.setNewData(newList)
    }
}
