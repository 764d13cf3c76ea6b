/*
 * Binds hot-search strings into ranked rows, taking each row's rank number and its badge style
 * from the holder's adapter position rather than from the item itself.
 */
package cn.melnoto.main.page.search.adapter

import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchHotAdapter2 :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_hot2) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val item = item as String
        val position = holder.adapterPosition
        // The first three positions get white text on their own drawable, for example position 2
        // uses shape_search_hot_th.
        when(position){
            0->{
                holder.setTextColor(R.id.tv_rank,mContext.resources.getColor(R.color.white))
                holder.setBackgroundRes(R.id.tv_rank,R.drawable.shape_search_hot_o)
            }
            1->{
                holder.setTextColor(R.id.tv_rank,mContext.resources.getColor(R.color.white))
                holder.setBackgroundRes(R.id.tv_rank,R.drawable.shape_search_hot_t)
            }
            2->{
                holder.setTextColor(R.id.tv_rank,mContext.resources.getColor(R.color.white))
                holder.setBackgroundRes(R.id.tv_rank,R.drawable.shape_search_hot_th)
            }
            else->{
                holder.setTextColor(R.id.tv_rank,mContext.resources.getColor(R.color.rank_gray))
                holder.setBackgroundColor(R.id.tv_rank,mContext.resources.getColor(R.color.nothing))
            }
        }
        holder.setGone(R.id.iv_status, false)
        // The rank shown is the zero-based position plus one, so position 0 displays "1".
        holder.setText(R.id.tv_rank,(position+1).toString())
        holder.setText(R.id.tv_content,item)
    }
}
