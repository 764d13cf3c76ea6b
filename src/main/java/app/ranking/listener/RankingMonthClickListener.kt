/*
 * Switches the ranking fragment's selection to "month" and calls setTop, doing nothing when
 * "month" is already selected.
 */
package app.ranking.listener

import android.view.View
import cn.melnoto.main.page.main.ranking.RankingFragment

class RankingMonthClickListener(private val fragment: RankingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.selType == "month") {
            return
        }
        fragment.selType = "month"
        fragment.setTop()
    }


}
