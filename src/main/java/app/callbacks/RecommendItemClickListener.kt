/*
 * Loads a tapped recommended video through the view model.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoDetailFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.VodBean

class RecommendItemClickListener(
    private val fragment: VideoDetailFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val about = adapter.getItem(position) as VodBean
        // When the tapped vod_id equals mVodId, changeVideo is skipped and a toast says this video
        // is already playing.
        if (fragment.mViewModel.mVodId == about.vod_id)
            fragment.mViewModel.toastStr.value = "正在播放此视频"
        else
            fragment.mViewModel.changeVideo(about.vod_id)
    }
}
