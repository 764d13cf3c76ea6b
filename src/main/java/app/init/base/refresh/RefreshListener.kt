/*
 * Links the swipe layout's refresh gesture to the fragment's view model. The listener leaves the
 * spinner alone.
 */
package app.init.base.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.BaseRefreshViewModel

/**
 * Pull-to-refresh reloads the list from the first page.
 */
class RefreshListener<T : Any, VM : BaseRefreshViewModel<T>>(private val fragment: BaseRefreshFragment<T, VM>) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // mViewModel is read at each gesture, not captured when the listener is built.
        fragment.mViewModel.refresh()
    }
}
