/*
 * Builds the search page from each NewSearchBean. It splits the recommend list into six-item pages
 * and shows the first, and wires the refresh button to move through them. It then binds the classX
 * tabs, headed by a hot-search tab, to the ViewPager2.
 */
package app.search.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.melnoto.main.page.search.SearchTapPagerAdapter
import cn.melnoto.main.page.search.SearchHotFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.bean.NewSearchBean

/**
 *
 * @desc : 推荐观察者类
 */
class RecommendObserver(private val fragment: SearchHotFragment): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val recommendList = t as NewSearchBean
        // This rounds up: 13 items give 13/6+1 = 3 pages and 12 items give 2. An empty list gives
        // 0 pages and an empty first page.
        if (recommendList.recommend!!.size % 6 > 0) {
            fragment.hy2 = recommendList.recommend!!.size / 6 + 1
        } else {
            fragment.hy2 = recommendList.recommend!!.size / 6
        }
        // Each new bean restarts paging at page 1.
        fragment.hy1 = 1
        fragment.mHotAdapter.setNewData(
            recommendList.recommend!!.subList(
                (fragment.hy1 - 1) * 6,
                minOf(fragment.hy1 * 6, recommendList.recommend!!.size)
            )
        )
        // A new listener holding this bean replaces the old one, so paging always uses the latest
        // list.
        fragment.view?.findViewById<TextView>(cn.melnoto.main.R.id.huanyipi)!!
            .setOnClickListener(HuanyiClickListener(fragment,recommendList))

        val newClass = NewSearchBean.ClassBean()
        newClass.type_name = "热门搜索"
        // The same bean can be delivered again, so the tab is added only once.
        if (recommendList.classX.firstOrNull()?.type_name != newClass.type_name) recommendList.classX.add(0, newClass)
        fragment.view?.findViewById<ViewPager2>(cn.melnoto.main.R.id.view_pager2)!!
            .adapter = SearchTapPagerAdapter(recommendList, fragment)
        // attach() needs the adapter set above. TabTitleStrategy reads names from the same classX
        // list, so the inserted tab sits at position 0.
        TabLayoutMediator(fragment.view?.findViewById(cn.melnoto.main.R.id.tab_layout)!!,
            fragment.view?.findViewById(cn.melnoto.main.R.id.view_pager2)!!,
            TabTitleStrategy(recommendList)).attach()
    }
}
