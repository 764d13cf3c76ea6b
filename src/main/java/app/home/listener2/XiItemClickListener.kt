/*
 * Opens the player for the tapped entry of the bean's like list.
 */
package app.home.listener2

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.HomeXiBean

class XiItemClickListener(val item: HomeXiBean) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter position indexes like directly, so rows must follow its order; a null like
        // list throws at !!.
        PlayerActivityConfig.startBySearchResult(item.like!![position].vod_id.toString())
    }
}
