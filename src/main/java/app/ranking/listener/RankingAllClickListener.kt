/*
 * Switches the ranking fragment's selection to "all" and calls setTop, doing nothing when "all" is
 * already selected.
 */
package app.ranking.listener

import android.view.View
import cn.melnoto.main.page.main.ranking.RankingFragment

class RankingAllClickListener(private val fragment: RankingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.selType == "all") {
            return
        }
        fragment.selType = "all"
        fragment.setTop()
    }

}
