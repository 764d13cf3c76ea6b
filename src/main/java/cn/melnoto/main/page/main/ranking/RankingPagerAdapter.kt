/*
 * Feeds the ranking pager with one page per category in vodTypes, serving each from
 * RankingFragment.fragments rather than creating a new one.
 */
package cn.melnoto.main.page.main.ranking

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvovel.base.bean.VodTypeBean

class RankingPagerAdapter(
        internal val vodTypes: List<VodTypeBean>,
        internal val rankingFragment: RankingFragment,
) : FragmentStateAdapter(rankingFragment) {

    override fun getItemCount(): Int {
        return vodTypes.size
    }

    /**
     * Assumes fragments holds at least vodTypes.size entries in the same order.
     */
    override fun createFragment(position: Int): Fragment {
        val currentFragment = rankingFragment.fragments[position]
        return currentFragment
    }
}
