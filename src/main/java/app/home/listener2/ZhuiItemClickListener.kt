/*
 * Opens the player for the tapped entry of the bean's zhui list.
 */
package app.home.listener2

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.HomeZhuiBean

class ZhuiItemClickListener(val item: HomeZhuiBean) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter position indexes zhui directly, so rows must follow its order; a null zhui
        // list throws at !!.
        PlayerActivityConfig.startBySearchResult(item.zhui!![position].vod_id.toString())
    }
}
