/*
 * Opens SearchActivity in video search mode from the ranking fragment's mContext when the bound
 * view is clicked.
 */
package app.ranking.listener

import android.view.View
import cn.melnoto.main.page.main.ranking.RankingFragment
import cn.melnoto.main.page.search.SearchActivity

class RankingSearchClickListener(private val fragment: RankingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchActivity.start(fragment.mContext, SearchActivity.SEARCH_TYPE_VIDEO)
    }

}
