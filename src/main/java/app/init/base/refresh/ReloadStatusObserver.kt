package app.init.base.refresh

import android.widget.TextView
import androidx.lifecycle.Observer
import com.welvovel.base.R
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.BaseRefreshViewModel

/**
 * When the first page failed, the empty view's tip asks for a tap and a tap loads again; otherwise
 * it is the plain "no data" tip.
 */
class ReloadStatusObserver<T : Any, VM : BaseRefreshViewModel<T>>(private val fragment: BaseRefreshFragment<T, VM>) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        val emptyView = fragment.adapter?.emptyView ?: return
        val tips = emptyView.findViewById<TextView>(R.id.tv_tips)
        if (it) {
            tips?.text = "加载失败，点击重试"
            emptyView.setOnClickListener { fragment.mViewModel.refresh() }
        } else {
            tips?.text = "暂无数据"
            emptyView.setOnClickListener(null)
        }
    }
}
