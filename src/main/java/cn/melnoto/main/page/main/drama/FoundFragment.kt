/*
 * Shows two drama pages under tabs. initView gives the fragment list and title array to
 * CommonTabAdapter on the child fragment manager, puts that adapter on the ViewPager, and links
 * the TabLayout to it. Titles and fragments are matched by position, so the first title labels
 * MyDramaDrawFragment and the second labels MyDramaHomeFragment.
 */
package cn.melnoto.main.page.main.drama

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel

import com.google.android.material.tabs.TabLayout
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.view.wiget.CommonTabAdapter

class FoundFragment : BaseVmFragment<MainViewModel>() {
    override fun getLayoutId() = R.layout.fragment_found2
    override fun initView() {
        val title = arrayOf("推荐","剧场")
        val fragmentList = arrayListOf<Fragment>(
            MyDramaDrawFragment(),
            MyDramaHomeFragment(),
        )
        val mAdapter = CommonTabAdapter(childFragmentManager, fragmentList, title)
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter = mAdapter
        // The adapter has to be set first, because setupWithViewPager builds its tabs from the
        // pager's current adapter.
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById<ViewPager>(
            R.id.view_pager
        ))
    }
    override fun observe() {

    }

    override fun viewModelClass() = MainViewModel::class.java
}
