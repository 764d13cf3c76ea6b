/*
 * Builds the ranking fragment's tabbed pages from the first list of video types it receives. Each
 * type becomes a RankingChildFragment keyed by type_id. A RankingPagerAdapter is then set on the
 * ViewPager2, and TabLayoutMediator links the tab layout to that pager, taking tab titles from
 * RankingTabConfigStrategy.
 */
package app.ranking.listener

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.melnoto.main.R
import cn.melnoto.main.page.main.ranking.RankingChildFragment
import cn.melnoto.main.page.main.ranking.RankingFragment
import cn.melnoto.main.page.main.ranking.RankingPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.bean.VodTypeBean

class RankingFragmentsObserver(private val fragment: RankingFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // A null value throws here, and a null element throws inside the loop below.
        val list: List<VodTypeBean?> = (it as List<VodTypeBean?>?)!!
        // Tabs are only built once, while no child fragments exist yet
        if (fragment.fragments.isNotEmpty()) return
        list.forEach {
            fragment.fragments.add(RankingChildFragment.newInstance(it!!.type_id))
        }
        fragment.fragmentStateAdapter =
            RankingPagerAdapter(list.requireNoNulls(), fragment)
        // requireView throws when the fragment has no view, so this must run while its view
        // exists.
        fragment.requireView()
            .findViewById<ViewPager2>(R.id.view_pager2).adapter = fragment.fragmentStateAdapter
        TabLayoutMediator(
            fragment.requireView().findViewById(R.id.tab_layout),
            fragment.requireView().findViewById(R.id.view_pager2),
            RankingTabConfigStrategy(list)
        ).attach()
    }

}
