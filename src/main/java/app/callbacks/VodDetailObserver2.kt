package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailFragment
import com.welvovel.base.bean.VodBean

class VodDetailObserver2(
    private val fragment: VideoDetailFragment,
    private val viewModel: PlayerViewModel
) : Observer<Any?> {
    /**
     * Fills the header first, then recommendations from about, then follow status from is_follow.
     */
    override fun onChanged(t: Any?) {
        // an automatic error report clears the detail until it is loaded again
        val data = t as? VodBean ?: return
        fragment.fillHeader(data)
        fragment.recommendAdapterLazy.setNewData(data.about)
        viewModel.mFLogStatus.value = data.is_follow
    }
}
