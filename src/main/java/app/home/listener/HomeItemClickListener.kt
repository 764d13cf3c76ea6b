package app.home.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.HomeDataBean

/**
 * Item taps of the category page list: a video row starts playback by its vod_id; banner, title and
 * ad rows handle their own taps.
 */
object HomeItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is HomeDataBean.LikeDTO) {
            PlayerActivityConfig.startBySearchResult(item.vod_id.toString())
        }
    }
}
