/*
 * Renders a HomeXiBean row of the home feed as a titled, horizontally scrolling strip of video
 * cards. The MultiType list calls onCreateViewHolder to inflate the row and onBindViewHolder to
 * fill it. Binding wraps the bean's like list in MyAdapter, whose convert fills each card's image
 * and texts.
 */
package cn.melnoto.main.page.main.home.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.home.listener2.HomeTouchListener
import app.home.listener2.XiItemClickListener

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.bean.HomeXiBean
import com.welvovel.base.util.GlideUtil

class XiViewBinder(val context: Context) : ItemViewBinder<HomeXiBean, XiViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.binder_home_zhui, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeXiBean) {
        // A new horizontal LinearLayoutManager is set on every bind. It replaces whatever a
        // recycled holder carried, and reverse layout is off.
        holder.recyclerZzz.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // When like is null no adapter is built. The line after the title then sets a null
        // adapter, which clears any strip left from this holder's earlier bind.
        val adapter = item.like?.let { MyAdapter(it) }
        holder.typeTitle.text = "猜你喜欢"
        holder.recyclerZzz.adapter = adapter
        // The listener is built from the whole bean, not from the tapped entry. With a null
        // adapter this call is skipped.
        adapter?.setOnItemClickListener(XiItemClickListener(item))
        // One shared listener instance is attached, even when no adapter was set.
        holder.recyclerZzz.setOnTouchListener(HomeTouchListener.INSTANCE)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerZzz: RecyclerView = itemView.findViewById(R.id.recycler_zzz)
        val typeTitle: TextView = itemView.findViewById(R.id.type_title)
    }

    class MyAdapter(like: List<HomeDataBean.LikeDTO>) : BaseQuickAdapter<HomeDataBean.LikeDTO, BaseViewHolder>(
        R.layout.item_vod_h,
        like
    ) {
        /**
         * The image is loaded through GlideUtil with the card's itemView passed as the first
         * argument, and four TextViews are filled from the DTO.
         */
        public override fun convert(helper: BaseViewHolder, item: HomeDataBean.LikeDTO) {
            GlideUtil.loadImage(
                helper.itemView, item.vod_pic,
                helper.getView<ImageView>(R.id.image)
            )
            helper.setText(R.id.tv_vod_name, item.vod_name)
            helper.setText(R.id.tv_vod_remarks, item.vod_remarks)
            helper.setText(R.id.tv_vod_msg, item.vod_content)
            helper.setText(R.id.tv_vod_score, item.vod_score)
        }
    }

}
