/*
 * Names each tab created by TabLayoutMediator with the title at the same position in the
 * fragment's tabTitles list.
 */
package app.home.listener

import cn.melnoto.main.page.main.home.HomeFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class HomeTabConfigStrategy(val fragment: HomeFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.tabTitles[position]
    }
}
