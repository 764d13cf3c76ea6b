/*
 * Opens the player for a clicked video in the topic detail list, using its vod id.
 */
package app.topic.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.topic.TopicDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class TopicAdapterItemClickListener(val  adapter: TopicDetailsActivity.MyAdapter): BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // Reads the item from the adapter given to the constructor, not the adapter argument; a
        // null item becomes the string "null".
        PlayerActivityConfig.startBySearchResult(adapter.getItem(position)?.getVod_id().toString())

    }
}
