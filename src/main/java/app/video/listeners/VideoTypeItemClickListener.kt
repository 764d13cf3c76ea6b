/*
 * Selects a filter option on tap. The choice is recorded on both adapter.aaType and item.type, the
 * typeId and value are reported through binder.onListener, and then the row redraws.
 */
package app.video.listeners

import android.view.View
import cn.melnoto.main.page.videos.viewbinder.VideoAllTypeViewBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.VideoAllTypeBean

class VideoTypeItemClickListener(
    val adapter: VideoAllTypeViewBinder.MyAdapter,
    val item: VideoAllTypeBean,
    val binder: VideoAllTypeViewBinder
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Tapping the option that is already selected does nothing, so the listener never gets a
        // repeated callback.
        if (adapter.aaType != item.typeList[position]) {
            adapter.aaType = item.typeList[position]
            item.type = adapter.aaType
            binder.onListener.onClick(item.typeId, item.typeList[position])
            adapter.notifyDataSetChanged()
        }
    }

}
