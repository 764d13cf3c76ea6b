/*
 * Renders one category row of a book listing in a MultiType list, switching between two layouts
 * that live in the same inflated view. A ListBean whose name equals the single title checked in
 * onBindViewHolder gets a four-column grid of MyAdapter cells. Any other name gets a tinted card
 * with a horizontal MyAdapter2 strip, whose background, text colours and icon come from the four
 * title lookups. Tapping a book opens SearchActivity with its name, and the card's more area opens
 * BookTypeListActivity with matching colours.
 */
package cn.melnoto.main.page.main.found.book.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.found.book.BookTypeListActivity
import cn.melnoto.main.page.search.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.util.GlideUtil

class
/**
 * One instance serves every category row: context resolves resources and starts activities, and
 * SEARCH_TYPE is forwarded unchanged to each screen it opens.
 */
TypeViewBinder(val context: Context, private val SEARCH_TYPE: Int, val mViewModel: MainViewModel) : ItemViewBinder<NovelMianBean.ListBean, TypeViewBinder.ViewHolder>() {


    // Grid cell for the special row: loads each book's cover through GlideUtil and shows its name,
    // with no tinting.
    class MyAdapter : BaseQuickAdapter<NovelMianBean.BannerListBean, BaseViewHolder>(
        R.layout.item_book
    ) {
        override fun convert(helper: BaseViewHolder, item: NovelMianBean.BannerListBean) {
            GlideUtil.loadImage(helper.itemView,item.image,helper.getView(R.id.image))
            helper.setText(R.id.tv_vod_name, item.name)
        }

    }

    // Maps a category title to its card background colour resource; any title outside the six
    // listed falls back to the first entry's colour.
    fun getBg(title: String): Int {
        return when (title) {
            "武侠仙侠" -> R.color.color_book_type_bg1
            "现代都市" -> R.color.color_book_type_bg2
            "女频言情" -> R.color.color_book_type_bg3
            "热血" -> R.color.color_book_type_bg4
            "冒险" -> R.color.color_book_type_bg5
            "搞笑" -> R.color.color_book_type_bg6
            else -> R.color.color_book_type_bg1
        }

    }

    // The text colour is shared by the card title, the more label and every book name in
    // MyAdapter2, and is also handed to BookTypeListActivity.
    fun getTextColor(title: String): Int {
        return when (title) {
            "武侠仙侠" -> R.color.color_book_type_text1
            "现代都市" -> R.color.color_book_type_text2
            "女频言情" -> R.color.color_book_type_text3
            "热血" -> R.color.color_book_type_text4
            "冒险" -> R.color.color_book_type_text5
            "搞笑" -> R.color.color_book_type_text6
            else -> R.color.color_book_type_text1
        }

    }

    // Picks the icon drawn at the left of the more label; unknown titles get the first icon.
    fun getTextDrawable(title: String): Int {
        return when (title) {
            "武侠仙侠" -> R.mipmap.to_you4
            "现代都市" -> R.mipmap.to_you5
            "女频言情" -> R.mipmap.to_you6
            "热血" -> R.mipmap.to_you7
            "冒险" -> R.mipmap.to_you8
            "搞笑" -> R.mipmap.to_you9
            else -> R.mipmap.to_you4
        }

    }

    // Colour for the card's description line, also passed to BookTypeListActivity so the list
    // screen matches the card.
    fun getTextMsgColor(title: String): Int {
        return when (title) {
            "武侠仙侠" -> R.color.color_book_type_msg_text1
            "现代都市" -> R.color.color_book_type_msg_text2
            "女频言情" -> R.color.color_book_type_msg_text3
            "热血" -> R.color.color_book_type_msg_text4
            "冒险" -> R.color.color_book_type_msg_text5
            "搞笑" -> R.color.color_book_type_msg_text6
            else -> R.color.color_book_type_text1
        }

    }

    // textColor holds a colour resource id, not a colour value; each cell resolves it through
    // mContext when bound.
    class MyAdapter2(val textColor: Int) : BaseQuickAdapter<NovelMianBean.BannerListBean, BaseViewHolder>(
        R.layout.item_book2
    ) {
        override fun convert(helper: BaseViewHolder, item: NovelMianBean.BannerListBean) {
            GlideUtil.loadImage(helper.itemView,item.image,helper.getView(R.id.image))
            helper.setText(R.id.tv_vod_name, item.name)
            helper.setTextColor(R.id.tv_vod_name, mContext.resources.getColor(textColor))
        }

    }

    // Builds a fresh adapter on every bind, so a recycled holder never keeps the previous row's
    // data or click target.
    override fun onBindViewHolder(holder: ViewHolder, item: NovelMianBean.ListBean) {
        // Only an exact match on this title takes the grid layout; every other name goes to the
        // card branch.
        if (item.name == "热门推荐") {
            holder.typeTitle.text = item.name
            holder.recyclerZzz.layoutManager = GridLayoutManager(context, 4)
            var adapter = MyAdapter()
            holder.recyclerZzz.adapter = adapter
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as NovelMianBean.BannerListBean
                // A book whose name is null throws here at click time because of the non-null
                // assertion.
                SearchActivity.start(context, SEARCH_TYPE, item.name!!)
            }
            adapter.setNewData(item.list)
            adapter.notifyDataSetChanged()
            holder.ll_more.visibility = View.VISIBLE
            holder.recyclerZzz.visibility = View.VISIBLE
            holder.rl_more.visibility = View.GONE
        } else {
            // All card styling is derived from item.name, so the same title always gets the same
            // background, colours and icon.
            holder.rl_more.setBackgroundResource(getBg(item.name))
            holder.type_title2.setTextColor(context.resources.getColor(getTextColor(item.name)))
            holder.tv_more.setTextColor(context.resources.getColor(getTextColor(item.name)))
            holder.tv_book_type_msg2.setTextColor(context.resources.getColor(getTextMsgColor(item.name)))
            val drawablezuo = context.resources.getDrawable(getTextDrawable(item.name))
            // setCompoundDrawables draws only within the drawable's bounds, so they must be set
            // first; without them the icon would not appear.
            drawablezuo.setBounds(
                0,
                0,
                drawablezuo.getMinimumWidth(),
                drawablezuo.getMinimumHeight()
            )
            holder.tv_more.setCompoundDrawables(drawablezuo, null, null, null)
            holder.type_title2.text = item.name
            holder.tv_book_type_msg2.text = item.desc
            holder.recyclerZzz2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            var adapter = MyAdapter2(getTextColor(item.name))
            // Data is loaded before the adapter is attached, so the strip's first layout already
            // has its items.
            adapter.setNewData(item.list)
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as NovelMianBean.BannerListBean
                SearchActivity.start(context, SEARCH_TYPE, item.name!!)
            }
            holder.recyclerZzz2.adapter = adapter
            // The listener is replaced on each bind, so it always opens the list for this row's
            // cid rather than a recycled row's.
            holder.ll_more2.setOnClickListener {
                BookTypeListActivity.start(
                    context, SEARCH_TYPE, item.cid
                    , getBg(item.name), getTextColor(item.name), getTextMsgColor(item.name)
                )
            }
            // Both branches set all three visibilities, because a recycled holder may still show
            // the other layout.
            holder.ll_more.visibility = View.GONE
            holder.recyclerZzz.visibility = View.GONE
            holder.rl_more.visibility = View.VISIBLE
        }

    }

    // One layout holds the views for both branches; onBindViewHolder hides the branch it does not
    // use.
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.binder_book_type, parent, false)
        return ViewHolder(view)
    }

    // Looks up every child view once per holder, so rebinding does no findViewById calls.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recyclerZzz: RecyclerView = itemView.findViewById(R.id.recycler_zzz)
        val typeTitle: TextView = itemView.findViewById(R.id.type_title)
        val recyclerZzz2: RecyclerView = itemView.findViewById(R.id.recycler_zzz2)
        val type_title2: TextView = itemView.findViewById(R.id.type_title2)
        val tv_more: TextView = itemView.findViewById(R.id.tv_more)
        val tv_book_type_msg2: TextView = itemView.findViewById(R.id.tv_book_type_msg2)
        val ll_more: LinearLayout = itemView.findViewById(R.id.ll_more)
        val ll_more2: LinearLayout = itemView.findViewById(R.id.ll_more2)
        val rl_more: RelativeLayout = itemView.findViewById(R.id.rl_more)


    }
}
