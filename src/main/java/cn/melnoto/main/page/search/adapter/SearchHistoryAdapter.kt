/*
 * Binds search-history entries into rows, putting each entry's text into the row's single text
 * view.
 */
package cn.melnoto.main.page.search.adapter

import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchHistoryAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_history) {

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Any item that is not a String or null makes this cast throw.
        val item = item as String?
        holder.setText(R.id.tv_search, item)
    }
}
