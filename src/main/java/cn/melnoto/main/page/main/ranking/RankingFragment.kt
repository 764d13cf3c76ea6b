/*
 * Hosts the ranking screen: a tab strip of video categories above a ViewPager2, three order
 * buttons (week, month, all) and a no-network overlay. The category list arrives through
 * MainViewModel.rankType. One RankingChildFragment is then built per category, and
 * RankingPagerAdapter hands these to the pager. Picking an order stores it in selType and
 * AppConfig.order and reloads only the child on screen; the other children pick it up when shown.
 * Category loading is started by setting isGet to true, which observe turns into
 * getRankingVodTypeData.
 */
package cn.melnoto.main.page.main.ranking

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.search.SearchActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.ui.BaseVmFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_ranking.*
import java.util.Random

class RankingFragment : BaseVmFragment<MainViewModel>() {

    /**
     * Replaced with a new adapter every time rankType emits a list.
     */
    var fragmentStateAdapter: FragmentStateAdapter? = null
    /**
     * Current order key; it matches the default order in RankingFragmentViewModel.
     */
    var selType = "week"
    /**
     * Colour resources from which each page background is picked.
     */
    val listColor = arrayOf(
            R.color.tab_text_color1, R.color.tab_text_color2, R.color.tab_text_color3,
            R.color.tab_text_color4, R.color.tab_text_color5, R.color.tab_text_color6
    )
    /**
     * Pre-built child pages in tab order; RankingPagerAdapter.createFragment returns them by
     * position, so this list must be filled before the pager gets its adapter.
     */
    val fragments = ArrayList<RankingChildFragment>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking
    }

    override fun initView() {
        ll_top1.setOnClickListener {
            selType = "week"
            setTop()
        }
        ll_top2.setOnClickListener {
            selType = "month"
            setTop()
        }
        ll_top3.setOnClickListener {
            selType = "all"
            setTop()
        }
        iv_search.setOnClickListener {
            SearchActivity.start(mContext, SearchActivity.SEARCH_TYPE_VIDEO)
        }
        // The indicator is hidden; the selected tab is instead marked by a bold custom TextView in
        // text_color.
        tab_layout.setSelectedTabIndicatorHeight(0)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A tab gets its custom TextView the first time it is selected or unselected;
                // later calls only restyle that same view.
                if (tab.customView == null) {
                    val textView = TextView(activity)
                    textView.textSize = 18F
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    textView.setTextColor(resources.getColor(R.color.text_color))
                    textView.text = tab.text
                    tab.customView = textView
                } else {
                    val textView = tab.customView as TextView?
                    textView?.textSize = 18F
                    textView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    textView?.setTextColor(resources.getColor(R.color.text_color))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Unselected tabs keep the 18sp size but switch to text_color2.
                if (tab.customView == null) {
                    val textView = TextView(activity)
                    textView.textSize = 18F
                    textView.setTextColor(resources.getColor(R.color.text_color2))
                    textView.text = tab.text
                    tab.customView = textView
                } else {
                    val textView = tab.customView as TextView?
                    textView?.textSize = 18F
                    textView?.setTextColor(resources.getColor(R.color.text_color2))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A non-null but empty category list means nothing has loaded yet, so a fetch is
        // requested.
        if (mViewModel.rankType.value != null && mViewModel.rankType.value!!.isEmpty()) {
            mViewModel.isGet.value = true
        }
        // The overlay shows only when offline with no categories loaded; once categories exist,
        // their pages stay visible even offline.
        if (!AppConfig.network) {
            if (mViewModel.rankType.value != null && mViewModel.rankType.value!!.isEmpty()) {
                rl_no_network.visibility = View.VISIBLE
            } else {
                rl_no_network.visibility = View.GONE
            }
        } else {
            rl_no_network.visibility = View.GONE
        }

        // Applies the same rule whenever a network state is posted on the "network" event.
        LiveEventBus.get("network", Boolean::class.java).observe(this, Observer {
            if (it == false) {
                if (mViewModel.rankType.value != null && mViewModel.rankType.value!!.isEmpty()) {
                    rl_no_network.visibility = View.VISIBLE
                    return@Observer
                }
            }
            rl_no_network.visibility = View.GONE
        })
        // A tap retries only when online: it hides the overlay, refetches the categories and
        // reloads the current page with the chosen order.
        rl_no_network.setOnClickListener {
            if (AppConfig.network) {
                rl_no_network.visibility = View.GONE
                mViewModel.isGet.value = true
                if (fragments.size != 0) {
                    val fragmentList = currentChild()
                    fragmentList?.initData(selType)
                }
            }
        }
    }

    override fun observe() {
        mViewModel.rankType.observe(this, Observer {
            val list = it as ArrayList<VodTypeBean>
            // Order matters: fragments is refilled before the adapter is set, because
            // createFragment reads it by position.
            fragmentStateAdapter = RankingPagerAdapter(list, this@RankingFragment)
            fragments.clear()
            for (item in list) {
                fragments.add(RankingChildFragment.newInstance(item.type_id.toString()))
            }
            view_pager2.adapter = fragmentStateAdapter
            view_pager2.setCurrentItem(initialIndex, false)
            // Keeps every category page alive off screen, so each child holds its list while tabs
            // are switched; maxOf keeps the value at 1 or more, since ViewPager2 rejects 0.
            view_pager2.offscreenPageLimit = maxOf(fragments.size, 1)
            // autoRefresh true rebuilds the tabs when adapter data changes, and smoothScroll false
            // jumps straight to a tapped tab; each tab takes its text and tag from the category at
            // its position.
            TabLayoutMediator(tab_layout, view_pager2, true, false) { tab, position ->
                tab.text = list[position].type_name
                tab.tag = list[position].type_id
            }.attach()
            // The color is picked at random once for each page view and kept in its tag.
            val random = Random()
            view_pager2.setPageTransformer { page, _ ->
                if (page.tag == null) {
                    val colorPrimary = ContextCompat.getColor(activity!!, listColor[random.nextInt(listColor.size)])
                    page.tag = colorPrimary
                    page.setBackgroundColor(colorPrimary)
                }
            }
        })
        mViewModel.isGet.observe(this, Observer {
            if (it == true) {
                // Each true value triggers one category fetch, whose result comes back through the
                // rankType observer above.
                mViewModel.getRankingVodTypeData()
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back to this screen retries the category fetch if none are loaded.
        if (!hidden) {
            if (mViewModel.rankType.value != null && mViewModel.rankType.value!!.isEmpty()) {
                mViewModel.isGet.value = true
            }
        }
    }

    /**
     * Reloads the visible child with selType and stores it in AppConfig.order for the other
     * children. The chosen option is enlarged and underlined; for "month", tv_top2 gets 20sp and
     * view_top2 shows, while the other two get 16sp and are hidden.
     */
    fun setTop() {
        if (fragments.size != 0) {
            val fragmentList = currentChild()
            fragmentList?.initData(selType)
        }
        AppConfig.order = selType
        tv_top1.textSize = if ("week" == selType) 20F else 16F
        tv_top2.textSize = if ("month" == selType) 20F else 16F
        tv_top3.textSize = if ("all" == selType) 20F else 16F
        view_top1.visibility = if ("week" == selType) View.VISIBLE else View.GONE
        view_top2.visibility = if ("month" == selType) View.VISIBLE else View.GONE
        view_top3.visibility = if ("all" == selType) View.VISIBLE else View.GONE
    }

    private fun currentChild(): RankingChildFragment? {
        // Finds the child on screen by the tag FragmentStateAdapter gives its fragments, "f" plus
        // the item id; with the default id equal to the position, page 2 is "f2". Returns null
        // before an adapter exists or when that page is not yet created.
        val itemId = fragmentStateAdapter?.getItemId(view_pager2.currentItem) ?: return null
        return childFragmentManager.findFragmentByTag("f$itemId") as? RankingChildFragment
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    companion object {
        /**
         * Page shown first after each category load.
         */
        val initialIndex = 0
    }
}
