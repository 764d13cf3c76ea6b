/*
 * On true, asks the view model for ranking video types unless rankType already holds a non-empty
 * value; false does nothing.
 */
package app.ranking.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.ranking.RankingFragment

class RankingRankTypeObserver(private val fragment: RankingFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A null or non-Boolean value makes this cast throw.
        val it = o as Boolean
        if (it) {
            if (fragment.mViewModel.rankType.value.isNullOrEmpty()) {
                fragment.mViewModel.getRankingVodTypeData()
            }
        }
    }

}
