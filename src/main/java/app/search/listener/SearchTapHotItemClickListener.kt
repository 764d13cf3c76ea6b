/*
 * Turns a tap on a hot search term into a saved local search, followed by a search run for that
 * term.
 */
package app.search.listener

import android.view.View
import cn.melnoto.main.page.search.SearchTapFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class SearchTapHotItemClickListener(private val fragment: SearchTapFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            val item = mHotAdapter.getItem(position) as String?

            if (item != null) {
                // The term is saved before the search starts, and a null entry at the position
                // skips both calls.
                mViewModel.addLocalSearch(item)
            }
            val item1 = mHotAdapter.getItem(position) as String?

            if (item1 != null) {
                mViewModel.startSearch(item1)
            }
        }
    }
}
