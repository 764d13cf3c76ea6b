package app.init.base.refresh

import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.BaseRefreshViewModel

/**
 * Reaching the list's end asks the view model for the next page.
 */
class LoadMoreListener<T : Any, VM : BaseRefreshViewModel<T>>(private val fragment: BaseRefreshFragment<T, VM>) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        fragment.mViewModel.loadMore()
    }
}
