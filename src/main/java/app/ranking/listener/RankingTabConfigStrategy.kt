/*
 * Titles each tab with the type_name at the same list position; a null list or entry throws.
 */
package app.ranking.listener

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.bean.VodTypeBean

class RankingTabConfigStrategy(private val types: List<VodTypeBean?>?) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(types!![position]!!.type_name)
    }
}
