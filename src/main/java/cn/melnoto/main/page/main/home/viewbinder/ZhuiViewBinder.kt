/*
 * Renders a HomeZhuiBean row of the home feed as a titled, horizontally scrolling strip of video
 * cards, using the same row and card layouts as XiViewBinder. onCreateViewHolder inflates the row.
 * onBindViewHolder sets the title, a new horizontal layout manager and a MyAdapter over the bean's
 * zhui list, then attaches a click listener built from the bean.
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

import app.home.listener2.ZhuiItemClickListener

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.bean.HomeZhuiBean
import com.welvovel.base.util.GlideUtil

class ZhuiViewBinder(val context: Context) :
    ItemViewBinder<HomeZhuiBean, ZhuiViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.binder_home_zhui, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeZhuiBean) {
        holder.typeTitle.text = "你正在追"
        holder.recyclerZzz.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // A null zhui list yields no adapter. The strip's adapter is then set to null, and entries
        // left from the holder's earlier bind are cleared.
        val adapter = item.zhui?.let { MyAdapter(it) }
        holder.recyclerZzz.adapter = adapter
        // Unlike XiViewBinder, no touch listener is attached to the strip here.
        adapter?.setOnItemClickListener(ZhuiItemClickListener(item))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerZzz: RecyclerView = itemView.findViewById(R.id.recycler_zzz)
        val typeTitle: TextView = itemView.findViewById(R.id.type_title)
    }

    class MyAdapter(zhui: List<HomeDataBean.ZhuiDTO>) : BaseQuickAdapter<HomeDataBean.ZhuiDTO, BaseViewHolder>(
        R.layout.item_vod_h,
        zhui
    ) {
        /**
         * Fills each card from one ZhuiDTO. tv_vod_remarks in the shared card layout is never set
         * here, so it keeps the layout's default.
         */
        public override fun convert(helper: BaseViewHolder, item: HomeDataBean.ZhuiDTO) {
            GlideUtil.loadImage(
                helper.itemView, item.vod_pic,
                helper.getView<ImageView>(R.id.image)
            )
            helper.setText(R.id.tv_vod_name, item.vod_name)
            helper.setText(R.id.tv_vod_msg, item.vod_content)
            helper.setText(R.id.tv_vod_score, item.vod_score)
        }
    }


}
