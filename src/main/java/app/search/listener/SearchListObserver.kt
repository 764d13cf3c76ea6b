/*
 * Shows search suggestions as they arrive. It copies each bean's suggestion into the activity's
 * newList, refreshes searchadapther and sets its item-select listener.
 */
package app.search.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.page.search.SearchActivity
import cn.melnoto.main.page.search.SearchItemSelectListener
import com.welvovel.base.bean.SearchListBean
import com.welvovel.base.view.wiget.GestureForbidViewPager
import androidx.lifecycle.Observer

/**
 *
 * @desc : 搜索 观察者类
 */
class SearchListObserver(private val activity: SearchActivity): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val responseList = t as List<SearchListBean>
        // A non-empty list shows the suggestion list and hides the pager. An empty list leaves
        // both as they were, but newList is still cleared below.
        if (responseList.isNotEmpty()) {
            activity.findViewById<RecyclerView>(cn.melnoto.main.R.id.rcy_search).visibility =
                View.VISIBLE
            activity.findViewById<GestureForbidViewPager>(cn.melnoto.main.R.id.viewpager).visibility =
                View.GONE
        }
        activity.newList.clear()
        if (responseList.size > 0) {
            for (i in responseList.indices) {
                activity.newList.add(responseList[i].suggestion)
            }
        }
        // notifyDataSetChanged is needed because newList was changed in place; the select listener
        // is set again on every update.
        activity.searchadapther!!.notifyDataSetChanged()
        activity.searchadapther!!.setOnItemSelectListener(SearchItemSelectListener(activity))
    }
}
