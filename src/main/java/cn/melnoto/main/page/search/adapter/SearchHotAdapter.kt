/*
 * Shows each hot-search SearchBean as a plain row: the status icon and rank label are hidden, and
 * only the title text is filled.
 */
package cn.melnoto.main.page.search.adapter

import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.SearchBean

class SearchHotAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_hot) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val item = item as SearchBean
        // In this BaseViewHolder, passing false to setGone sets the view to GONE.
        holder.setGone(R.id.iv_status, false)
        holder.setGone(R.id.tv_rank, false)
        holder.setText(R.id.tv_content,item.vod_name)
    }
}
