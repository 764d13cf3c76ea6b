/*
 * Names each tab from a fixed title array, using the tab's position as the index.
 */
package app.user.home.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleConfigurator(
    private val titles: Array<String>
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The array needs at least as many entries as there are tabs, or this line throws.
        tab.text = titles[position]
    }
}
