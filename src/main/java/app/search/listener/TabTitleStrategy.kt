/*
 * Names each tab from the type_name of the classX entry at the same position, so the tab count
 * must not exceed classX's size.
 */
package app.search.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.bean.NewSearchBean

/**
 *
 * @desc : tab title 策略类
 */
class TabTitleStrategy(private val searchBean: NewSearchBean): TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = searchBean.classX[position].type_name
    }
}
