/*
 * Replaces the hot-ranking adapter's data in SearchTapFragment2 with each RankingBean list that
 * the observed value delivers.
 */
package app.search.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.search.SearchTapFragment2
import com.welvovel.base.bean.RankingBean

class SearchTapHotDataObserver(private val fragment: SearchTapFragment2) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        with(fragment) {
            mHotAdapter.setNewData(o as MutableList<RankingBean>?)
        }
    }
}
