/*
 * Mirrors a Boolean refresh state onto the swipeLayout spinner in the fragment's view.
 */
package app.init.base.refresh

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvovel.base.R
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.BaseRefreshViewModel

/**
 * Shows or hides the pull-to-refresh spinner.
 */
class RefreshStatusObserver<T : Any, VM : BaseRefreshViewModel<T>>(private val fragment: BaseRefreshFragment<T, VM>) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // view is null before the fragment's view exists and after it is destroyed; the safe calls
        // then skip the update. A layout without swipeLayout is skipped the same way.
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = it
    }
}
