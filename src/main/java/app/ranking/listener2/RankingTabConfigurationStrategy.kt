/*
 * Gives each tab the type_name of the VodTypeBean at the same position in the list passed in.
 */
package app.ranking.listener2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.bean.VodTypeBean

class RankingTabConfigurationStrategy(val types:  List<VodTypeBean>):
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

        tab.text = types[position].type_name
    }
}
