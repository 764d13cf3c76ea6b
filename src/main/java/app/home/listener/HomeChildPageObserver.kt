/*
 * Applies each non-null page of results to a HomeChildFragment and then closes both the load-more
 * and refresh indicators, so whichever one is running stops.
 */
package app.home.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.home.HomeChildFragment
import com.welvovel.base.bean.HomePageDataBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HomeChildPageObserver(val fragment: HomeChildFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val data = o as HomePageDataBean?
        if (data != null) {
            // Reaching the last page, for example page 3 of pagecount 3, turns off further
            // load-more.
            if (data.pagecount == data.page) {
                fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setEnableLoadMore(false)
            }
            fragment.initPageData(data)
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishLoadMore()
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishRefresh()
        }
    }
}
