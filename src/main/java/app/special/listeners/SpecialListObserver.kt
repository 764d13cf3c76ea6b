/*
 * Applies one received page of topics to the fragment. Page 1 replaces dataList and later pages
 * append to it. The last page turns off load-more, and both the refresh and load-more indicators
 * are ended. A null value is ignored.
 */
package app.special.listeners

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.videos.zp.SpecialFragment
import com.welvovel.base.bean.SpecialListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SpecialListObserver(val fragment: SpecialFragment): Observer<Any> {
    override fun onChanged(p0: Any?) {
        val listBean: SpecialListBean? = p0 as SpecialListBean?
        if (listBean != null) {
            val v1 = listBean.getPagecount()
            val v2 = listBean.getPage().toInt()
            // For example, page 3 of pagecount 3 disables load-more; nothing here enables it
            // again.
            if (v1 == v2) {
                fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    .setEnableLoadMore(false)
            }
            // Clearing only on page 1 lets a refresh replace the list while later pages extend it.
            if (listBean.getPage().toInt() == 1) {
                fragment.dataList.clear()
            }
            fragment.dataList.addAll(listBean.getList()!!)
            fragment.adapter.notifyDataSetChanged()
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

        }
    }
}
