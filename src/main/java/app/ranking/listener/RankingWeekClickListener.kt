/*
 * Switches the ranking fragment's selection to "week" and calls setTop, doing nothing when "week"
 * is already selected.
 */
package app.ranking.listener

import android.view.View
import cn.melnoto.main.page.main.ranking.RankingFragment

class RankingWeekClickListener(private val fragment: RankingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (fragment.selType == "week") {
            return
        }
        fragment.selType = "week"
        fragment.setTop()
    }

}
