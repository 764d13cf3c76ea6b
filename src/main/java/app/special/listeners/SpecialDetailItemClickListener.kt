/*
 * Opens the player for the tapped row, using the vod_id of activity.dataList at the adapter
 * position; the position must index dataList.
 */
package app.special.listeners

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.videos.zp.SpecialDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class SpecialDetailItemClickListener(val activity: SpecialDetailActivity):
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        PlayerActivityConfig.startBySearchResult(activity.dataList[position].getVod_id().toString())
    }
}
