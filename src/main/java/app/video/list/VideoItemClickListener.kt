/*
 * Opens the player for a tapped row of the video grid. It looks up the row's vod_id in the
 * activity's list, using the adapter position as the index.
 */
package app.video.list

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.videos.VideoAllActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoItemClickListener(private val activity: VideoAllActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        with(activity) {
            PlayerActivityConfig.startBySearchResult(list[position].vod_id.toString())
        }
    }
}
