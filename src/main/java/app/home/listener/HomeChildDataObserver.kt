/*
 * Hands a HomeChildFragment its data when the view model reports the fragment's own type id, then
 * ends the refresh animation. Ids that belong to other tabs are ignored.
 */
package app.home.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.home.HomeChildFragment
import com.welvovel.base.bean.HomeDataBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HomeChildDataObserver(
    val fragment: HomeChildFragment,
    val viewModel: MainViewModel
) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val typeId = o as String?
        if (fragment.type == typeId) {
            // Throws if no data is stored under the id yet.
            val homeDataBean = viewModel.homeDataBeans[typeId]!!
            fragment.initData(homeDataBean)
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .finishRefresh()
        }
    }
}
