/*
 * Pages ranking content with one RankingFragment per VodTypeBean, built from its type_id, so the
 * page count always equals the size of types.
 */
package cn.melnoto.main.page.ranking

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.melnoto.main.page.ranking.fragment.RankingFragment
import com.welvovel.base.bean.VodTypeBean

class RankingPagerAdapter(val types: List<VodTypeBean>, activity: RankingActivity): FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment = RankingFragment.newInstance(types[position].type_id)
    override fun getItemCount(): Int = types.size
}
