/*
 * Builds the ranking screen from an observed list of VodTypeBean categories: the pager gets one
 * adapter over the list, and the tab layout is linked to that pager by a mediator.
 */
package app.ranking.listener2

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.melnoto.main.R
import cn.melnoto.main.page.ranking.RankingActivity
import cn.melnoto.main.page.ranking.RankingPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.bean.VodTypeBean

class RankingListObserver(private val  activity: RankingActivity):Observer<Any> {

    override fun onChanged(data: Any) {

        // Unchecked cast: a value that is not a List throws ClassCastException.
        val typeList = data as  List<VodTypeBean>

        activity.findViewById<ViewPager2>(R.id.view_pager2).adapter =
            RankingPagerAdapter(typeList, activity)

        // Runs after the pager adapter is set, because attach needs an adapter on the pager; tab
        // titles come from the same typeList by position.
        TabLayoutMediator(
            activity.findViewById<TabLayout>(R.id.tab_layout),
            activity.findViewById<ViewPager2>(R.id.view_pager2),
            RankingTabConfigurationStrategy(typeList)
        ).attach()

    }
}
