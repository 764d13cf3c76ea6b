/*
 * Opens the player for the tapped entry, read from the captured MyAdapter rather than the adapter
 * argument. Each entry must be a LikeDTO, or the cast throws.
 */
package app.home.listener2

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.home.viewbinder.TypeViewBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.HomeDataBean

class TypeLikeTwoItemClickListener(val adapter: TypeViewBinder.MyAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        PlayerActivityConfig.startBySearchResult((this.adapter.data[position] as HomeDataBean.LikeDTO).vod_id.toString())
    }
}
