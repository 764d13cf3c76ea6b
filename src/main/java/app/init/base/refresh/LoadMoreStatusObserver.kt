package app.init.base.refresh

import androidx.lifecycle.Observer
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.BaseRefreshViewModel
import com.welvovel.base.ui.LoadMoreStatus

/**
 * COMPLETED lets the footer load again, END shows the end footer (or hides it when the fragment
 * asks); LOADING is shown by the adapter itself.
 */
class LoadMoreStatusObserver<T : Any, VM : BaseRefreshViewModel<T>>(private val fragment: BaseRefreshFragment<T, VM>) : Observer<LoadMoreStatus> {
    override fun onChanged(it: LoadMoreStatus) {
        when (it) {
            LoadMoreStatus.COMPLETED -> fragment.adapter?.loadMoreComplete()
            LoadMoreStatus.END -> fragment.adapter?.loadMoreEnd(fragment.isEndLayoutGone())
            LoadMoreStatus.LOADING -> {}
        }
    }
}
