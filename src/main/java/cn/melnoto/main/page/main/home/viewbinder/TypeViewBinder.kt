/*
 * Renders a category section of the home list. Each HomeDataBean.ListDTO becomes a titled block
 * with a two-column grid that shows one page of up to six of its entries. Each bind creates a
 * fresh MyAdapter and wires grid-item clicks, two "more" targets and a page-change control to
 * listeners from app.home.listener2. The click listeners receive the item, this binder and, for
 * the page control, the adapter. After that, setVodList fills the grid with the page named by
 * item.index.
 */
package cn.melnoto.main.page.main.home.viewbinder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.listener2.TypeEntryAltClickListener
import app.home.listener2.TypeEntryClickListener
import app.home.listener2.TypeItemVodListClickListener
import app.home.listener2.TypeLikeItemClickListener
import cn.melnoto.main.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.util.GlideUtil
import com.welvovel.base.util.dpToPx
import kotlin.math.min

class TypeViewBinder(val context: Context,val type_name:String) :
    ItemViewBinder<HomeDataBean.ListDTO, TypeViewBinder.ViewHolder>() {


    // Shows the index-th page (1-based) of six items from the list
    fun setVodList(lists: List<HomeDataBean.LikeDTO>,index:Int,myAdapter: MyAdapter) {
        // Worked example with 14 entries: index 1 gives subList(0, 6), and index 3 gives
        // subList(12, 14), which is two items. An index of 0 or less gives a negative start, and
        // index 4 gives a start of 18 past the size, so index must lie between 1 and the last page
        // or subList throws.
        myAdapter.setNewData(lists.subList(
            (index - 1) * 6,
            min(index * 6, lists.size)
        ))
        myAdapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeDataBean.ListDTO) {
        holder.typeTitle.text = item.title

        // A new layout manager and adapter are made on each bind, so a recycled holder never shows
        // a previous section's entries.
        holder.recyclerZzz.layoutManager = GridLayoutManager(context, 2)

        val adapter = MyAdapter()

        holder.recyclerZzz.adapter = adapter

        // This listener is built from the adapter alone, not from the section item.
        adapter.setOnItemClickListener(TypeLikeItemClickListener(adapter))

        holder.ll_more.setOnClickListener(TypeEntryClickListener(item,this))

        holder.tv_gengduo.setOnClickListener(TypeEntryAltClickListener(item,this))

        holder.rl_huanyihuan.setOnClickListener(TypeItemVodListClickListener(item,this,adapter))
        // This runs after all listeners are attached and takes the page from item.index as it
        // stands at bind time.
        setVodList(item.list,item.index,adapter)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val v: View = inflater.inflate(R.layout.binder_home_type, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerZzz: RecyclerView = itemView.findViewById(R.id.recycler_zzz)
            val typeTitle: TextView = itemView.findViewById(R.id.type_title)
            val ll_more: LinearLayout = itemView.findViewById(R.id.ll_more)
        val tv_gengduo: TextView = itemView.findViewById(R.id.tv_gengduo)
        val rl_huanyihuan: RelativeLayout = itemView.findViewById(R.id.rl_huanyihuan)
    }

    class MyAdapter : BaseQuickAdapter<HomeDataBean.LikeDTO, BaseViewHolder>(
        R.layout.item_vod_h2
    ) {

        protected override fun convert(holder: BaseViewHolder, dto: HomeDataBean.LikeDTO) {
            val resource = R.drawable.img_cover
            // The cover drawable serves as the error image. options12 then applies center-crop
            // followed by corners of 2 dp converted to pixels, and it also uses the cover drawable
            // as the placeholder.
            val options = RequestOptions.bitmapTransform(RoundedCorners(2)).error(resource)

            val options12 = options.transform(
                CenterCrop(),
                RoundedCorners(
                    dpToPx(mContext, 2f).toInt()
                )
            ).placeholder(resource)

            GlideUtil.loadImage(holder.itemView, dto.vod_pic_thumb, holder.getView<ImageView>(R.id.image), options12)
            holder.setText(R.id.tv_vod_name, dto.vod_name)
            val id: Int = R.id.tv_vod_remarks
            holder.setText(id, dto.vod_remarks)
            // The message view is visible only when vod_sub is non-empty; null counts as empty.
            holder.setGone(R.id.tv_vod_msg, !TextUtils.isEmpty(dto.vod_sub))
            holder.setText(R.id.tv_vod_msg, dto.vod_sub)
            holder.setText(R.id.tv_vod_score, dto.vod_score + " ")
            // Remarks are tinted text_color_00cdff when type_id is 1 and white otherwise. Both
            // branches set a color, so a recycled cell never keeps the other tint.
            if (dto.type_id == 1) {
                holder.setTextColor(id, mContext.resources.getColor(R.color.text_color_00cdff))
            } else {
                holder.setTextColor(id, mContext.resources.getColor(R.color.white))
            }
        }

    }
}
