/*
 * Builds the home screen's tabs and pages once, from the first non-empty list of video types. Each
 * type adds a tab, a title and a child page chosen by its type_id. After that, the pager gets its
 * adapter, TabLayoutMediator links the tabs to the pages, and the first tab is given a bold custom
 * view. The view model's typeList, tabTitles and fragments are filled in the same order, so index
 * i in each list refers to the same type.
 */
package app.home.listener

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.book.comics.ComicsMainActivity
import cn.melnoto.main.page.main.found.book.novel.NovelMainActivity
import cn.melnoto.main.page.main.home.HomeChild22Fragment
import cn.melnoto.main.page.main.home.HomeChild3Fragment
import cn.melnoto.main.page.main.home.HomeChildFragment
import cn.melnoto.main.page.main.home.HomeFragment
import cn.melnoto.main.page.main.home.InitDataPageCallback
import cn.melnoto.main.page.main.home.adapter.ViewPagerFmAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.util.putSpValue

class HomeTypeListObserver(val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val cardDetailBeans = o as List<VodTypeBean>
        var i = 0
        val size = cardDetailBeans.size
        // A non-empty tabTitles means the tabs were already built, so later emissions are ignored,
        // and an empty type list builds nothing.
        if (cardDetailBeans.isNotEmpty() && fragment.tabTitles.isEmpty()) {
            fragment.mViewModel.typeList.clear()
            fragment.mViewModel.typeList.addAll(cardDetailBeans)
            while (i < size) {
                val bean = cardDetailBeans[i]
                fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                    .addTab(
                        fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                            .newTab()
                    )
                fragment.tabTitles.add(bean.type_name)
                // When the config's cache_status is 1, the stored value under "home" plus the type
                // id is overwritten with an empty value for every type.
                val configInfo = AppConfig.getConfigInfo()
                if (configInfo != null && configInfo.cache_status == 1) {
                    putSpValue(BaseApp.instance!!, "home" + bean.type_id, "")
                }
                // Type ids 20, 22, 23 and 24 get their own page classes, and any other id falls
                // back to HomeChild22Fragment.
                if ("20" == bean.type_id) {
                    fragment.fragments.add(HomeChildFragment.getInstance(bean.type_id, bean.type_name, i))
                } else if ("22" == bean.type_id) {
                    fragment.fragments.add(
                        NovelMainActivity.getInstance(bean.type_id, bean.type_name, i)
                    )
                } else if ("23" == bean.type_id) {
                    fragment.fragments.add(ComicsMainActivity.getInstance(bean.type_id, bean.type_name, i))
                } else if ("24" == bean.type_id) {
                    fragment.fragments.add(HomeChild3Fragment.getInstance(bean.type_id, bean.type_name, i))
                } else {
                    fragment.fragments.add(HomeChild22Fragment.getInstance(bean.type_id, bean.type_name, i))
                }
                i++
            }
            // The adapter is set only after fragments is complete, because it is handed that list.
            fragment.view!!.findViewById<ViewPager2>(R.id.view_page).adapter = ViewPagerFmAdapter(
                fragment.childFragmentManager, fragment.lifecycle, fragment.fragments
            )
            fragment.view!!.findViewById<ViewPager2>(R.id.view_page).registerOnPageChangeCallback(
                InitDataPageCallback()
            )
            // attach needs the pager's adapter to be set already. It reads titles through
            // HomeTabConfigStrategy, so tabTitles must be filled first.
            TabLayoutMediator(
                fragment.view!!.findViewById(R.id.tab_layout),
                fragment.view!!.findViewById(R.id.view_page),
                HomeTabConfigStrategy(fragment)
            ).attach()
            fragment.view!!.findViewById<TabLayout>(R.id.tab_layout)
                .addOnTabSelectedListener(fragment.onTabSelectedListener)
            // Only tab 0 gets the 22sp bold custom view here, and its text is copied from the
            // title the mediator has just set.
            val tab = fragment.view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)
            val textView = TextView(fragment.activity)
            textView.textSize = 22f
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(fragment.resources.getColor(R.color.text_color))
            textView.text = tab?.text
            tab?.customView = textView
            fragment.view!!.findViewById<ViewPager2>(R.id.view_page).setCurrentItem(0)
            // The history buttons are wired only once, together with the tabs.
            fragment.view!!.findViewById<ImageView>(R.id.imgClosHis)
                .setOnClickListener(HomeCloseHistoryClickListener(fragment))
            fragment.view!!.findViewById<TextView>(R.id.tvHis)
                .setOnClickListener(HomePlayHistoryClickListener(fragment))
        }
    }
}
