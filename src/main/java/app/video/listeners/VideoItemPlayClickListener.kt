/*
 * Holds a whole VideoAllBean, and the tapped position indexes item.list to pick the vod_id passed
 * to the player; the position must be within that list.
 */
package app.video.listeners

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.VideoAllBean

class VideoItemPlayClickListener(val item:VideoAllBean):
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        PlayerActivityConfig.startBySearchResult(item.list[position].vod_id.toString())
    }
}
