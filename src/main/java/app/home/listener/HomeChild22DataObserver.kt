/*
 * Rebuilds the flat item list of a HomeChild22Fragment when the view model announces a type id
 * equal to the fragment's type. The list is one banner entry followed by every non-empty section,
 * each as its header and then its items. The data must already be stored in
 * viewModel.homeDataBeans under that id, or the !! lookup throws. The pull-to-refresh indicator is
 * finished at the end.
 */
package app.home.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.home.HomeChild22Fragment
import cn.melnoto.main.page.main.home.bean.HomeBannerBean
import com.welvovel.base.bean.HomeDataBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HomeChild22DataObserver(val fragment: HomeChild22Fragment, val viewModel: MainViewModel) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val typeId = o as String?
        if (fragment.type == typeId) {
            fragment.homeDataBean = viewModel.homeDataBeans[typeId]!!
            fragment.itemList.clear()
            // The ad view starts as null here and is set below only when the fragment holds one.
            fragment.homeBannerBean = HomeBannerBean(fragment.homeDataBean!!.banner, null)
            if (fragment.bannerAdView != null) {
                // Reserve the second banner slot for the ad view
                if (fragment.homeBannerBean!!.banner != null) {
                    // With an empty banner list the ad slot becomes the first one.
                    fragment.homeBannerBean!!.banner!!.let { it.add(minOf(1, it.size), HomeDataBean.BannerDTO()) }
                }
                fragment.homeBannerBean!!.adView = fragment.bannerAdView
            }
            fragment.itemList.add(fragment.homeBannerBean!!)
            var i = 0
            val len = fragment.homeDataBean!!.list!!.size
            while (i < len) {
                // An empty section is skipped along with its header, so a header never appears
                // without its items.
                if (fragment.homeDataBean!!.list!![i]!!.list.isNotEmpty()) {
                    fragment.itemList.add(fragment.homeDataBean!!.list!![i]!!)
                    // Only section index 0 marks its items with isOne, so if section 0 is empty,
                    // no item is marked at all.
                    if (i == 0) {
                        val l = fragment.homeDataBean!!.list!![i]!!.list
                        for (i2 in l.indices) {
                            l[i2]!!.isOne = true
                            fragment.itemList.add(l[i2]!!)
                        }
                    } else {
                        fragment.itemList.addAll(fragment.homeDataBean!!.list!![i]!!.list)
                    }
                }
                i++
            }
            if (!fragment.setListAd(1)) {
                fragment.adapter.notifyDataSetChanged()
            }
            fragment.view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        }
    }
}
