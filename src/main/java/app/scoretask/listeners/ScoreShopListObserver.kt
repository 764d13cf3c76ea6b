/*
 * Observer that fills the score shop list: on each non-empty update it sets a three-column grid, a
 * new adapter holding the list, and a click handler bound to that adapter. A null or empty list
 * leaves the current grid untouched.
 */
package app.scoretask.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreShopActivity
import cn.melnoto.main.page.main.user.score.ScoreShopActivity.MyAdapter
import com.welvovel.base.bean.ScoreDaysBean

class ScoreShopListObserver(private val activity: ScoreShopActivity) : Observer<List<ScoreDaysBean>?> {
    override fun onChanged(it: List<ScoreDaysBean>?) {
        if (!it.isNullOrEmpty()) {
            activity.findViewById<RecyclerView>(R.id.recycler).layoutManager =
                GridLayoutManager(activity, 3)
            // Each update builds a new adapter, so the click handler is rebuilt along with it.
            val adapter = MyAdapter()
            activity.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
            adapter.setNewData(it)
            adapter.setOnItemChildClickListener(ScoreShopItemClickListener(adapter,activity))
        }
    }
}
