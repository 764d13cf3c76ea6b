/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments, so the page count is the list size
 * and page n shows fragments[n].
 */
package cn.melnoto.main.page.main.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerFmAdapter(
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance at that position; a position outside the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
