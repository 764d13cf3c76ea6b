/*
 * Opens the player for the tapped item, looking it up by position in the captured page data's list
 * rather than in the adapter passed to onItemClick.
 */
package app.home.listener2

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.HomePageDataBean

class HomeItemClickListener(var item: HomePageDataBean) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        PlayerActivityConfig.startBySearchResult(item.list!!.get(position).vod_id.toString())
    }
}
