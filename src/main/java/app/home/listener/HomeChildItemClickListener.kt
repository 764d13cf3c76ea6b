/*
 * Opens the player for a tapped home list item, passing its vod_id as a string.
 */
package app.home.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.home.HomeChildFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class HomeChildItemClickListener(val fragment: HomeChildFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexes fragment.listItems, so the adapter's positions must match that list.
        val item = fragment.listItems[position]
        PlayerActivityConfig.startBySearchResult(item.vod_id.toString())
    }
}
