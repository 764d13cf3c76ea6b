/*
 * Changes the view model's selection to the tapped position in the play list.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlayListFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class PlayListItemClickListener2(
    private val adapter: PlayListFragment.SelectionAdapter,
    private val fragment: PlayListFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // this.adapter is the constructor's SelectionAdapter, not the callback parameter, and
        // tapping the entry at urlIndex skips changeSelection.
        if (this.adapter.urlIndex != position) {
            fragment.mViewModel.changeSelection(position, true)
        }
    }
}
