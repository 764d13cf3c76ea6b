/*
 * Renders a fixed-title recommendation section of a multitype home list. Each HomePageDataBean
 * becomes a titled block holding a nested three-column grid of its list entries.
 * onCreateViewHolder inflates the block and caches its title and nested RecyclerView. On every
 * bind, onBindViewHolder sets a fresh grid layout manager and a fresh MyAdapter, and attaches a
 * HomeItemClickListener built from the whole item. MyAdapter fills each cell with a cover image
 * and the entry's name, remarks, content and score.
 */
package cn.melnoto.main.page.main.home.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.listener2.HomeItemClickListener
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.HomePageDataBean
import com.welvovel.base.util.GlideUtil

class LikeViewBinder(val context: Context) : ItemViewBinder<HomePageDataBean, LikeViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: HomePageDataBean) {
        // A new layout manager is built on each bind, replacing whatever a recycled holder had
        // before.
        holder.recyclerZzz.layoutManager = GridLayoutManager(context, 3)

        // When item.list is null no adapter is built, so the grid gets a null adapter and no click
        // listener is attached.
        val adapter = item.list?.let { MyAdapter(it) }

        holder.typeTitle.text = "猜你喜欢"
        holder.recyclerZzz.adapter = adapter

        adapter?.setOnItemClickListener(HomeItemClickListener(item))


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val v: View = inflater.inflate(R.layout.binder_home_like, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerZzz: RecyclerView = itemView.findViewById(R.id.recycler_zzz)
        val typeTitle: TextView = itemView.findViewById(R.id.type_title)
    }

    class MyAdapter(like: List<HomePageDataBean.ListDTO>) : BaseQuickAdapter<HomePageDataBean.ListDTO, BaseViewHolder>(
        R.layout.item_vod_v2,
        like
    ) {

        /**
         * The image is loaded through GlideUtil with the cell's view as context, and the four text
         * fields are copied straight from the DTO.
         */
        protected override fun convert(holder: BaseViewHolder, item: HomePageDataBean.ListDTO) {
            GlideUtil.loadImage(holder.itemView, item.vod_pic, holder.getView<ImageView>(R.id.image))
            holder.setText(R.id.tv_vod_name,item.vod_name)
            holder.setText(R.id.tv_vod_remarks,item.vod_remarks)
            holder.setText(R.id.tv_vod_msg,item.vod_content)
            holder.setText(R.id.tv_vod_score,item.vod_score)

        }

    }
}
