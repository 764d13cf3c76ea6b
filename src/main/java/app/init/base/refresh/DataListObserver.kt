package app.init.base.refresh

import androidx.lifecycle.Observer
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.BaseRefreshViewModel

/**
 * Hands every new list (a refresh, or the list grown by a load-more) to the adapter.
 */
class DataListObserver<T : Any, VM : BaseRefreshViewModel<T>>(private val fragment: BaseRefreshFragment<T, VM>) :
    Observer<MutableList<T>> {
    override fun onChanged(it: MutableList<T>) {
        fragment.adapter?.setNewData(it)
    }
}
