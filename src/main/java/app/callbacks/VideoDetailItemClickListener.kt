/*
 * Switches the video detail's play source when a source item is tapped.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoDetailFragment
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 详情页播放源item点击监听
 */
class VideoDetailItemClickListener(private val fragment: VideoDetailFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Tapping the source that is already selected does nothing; any other position is selected
        // with false as the second argument.
        if (position != fragment.mViewModel.mUrlIndex) {
            fragment.mViewModel.changeSelection(position, false)
        }
    }

}
