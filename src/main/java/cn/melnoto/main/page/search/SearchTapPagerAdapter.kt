/*
 * Pages a NewSearchBean for ViewPager2: position 0 shows bean.hot in SearchTapFragment, and every
 * other position shows SearchTapFragment2 for classX[position].type_id.
 */
package cn.melnoto.main.page.search

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvovel.base.bean.NewSearchBean

class SearchTapPagerAdapter(private val bean: NewSearchBean, fragment: SearchHotFragment) : FragmentStateAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        return if (position == 0) SearchTapFragment.newInstance(bean.hot!!)
        else SearchTapFragment2.newInstance(bean.classX[position].type_id)
    }

    override fun getItemCount(): Int {
        // The page count follows classX, so classX[0] is never turned into a page of its own.
        return bean.classX.size
    }
}
