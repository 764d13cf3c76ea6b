/*
 * Multitype binder for the book page banner. Each bound NovelMianBean gets a new MyBannerAdapter
 * over its banner_list, a four-second loop and a tap listener that starts a search. The nested
 * adapter inflates the same item_banner layout as the home banner. It only loads an image.
 */
package cn.melnoto.main.page.main.found.book.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.search.SearchActivity
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.util.GlideUtil
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * Banner of the novel/comic page (banner_list). A tap searches the book by name with SEARCH_TYPE.
 */
class BannerViewBinder(val context: Context, private val SEARCH_TYPE: Int) :
    ItemViewBinder<NovelMianBean, BannerViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.binder_book_banner, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NovelMianBean) {
        holder.banner.setBannerGalleryEffect(10, 10, 1f)
        // The loop time is in milliseconds.
        holder.banner.setLoopTime(4000)
        // A null banner_list becomes an empty list, so the banner binds with no slides instead of
        // failing.
        holder.banner.setAdapter(MyBannerAdapter(item.banner_list ?: ArrayList()))
            .setOnBannerListener { data, _ ->
                val name = (data as NovelMianBean.BannerListBean).name
                // A slide with no name does nothing when tapped.
                if (name != null) SearchActivity.start(context, SEARCH_TYPE, name)
            }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner<NovelMianBean.BannerListBean, MyBannerAdapter> = itemView.findViewById(R.id.banner)
    }

    class MyBannerAdapter(data: List<NovelMianBean.BannerListBean>) :
        BannerAdapter<NovelMianBean.BannerListBean, MyBannerAdapter.BannerHolder>(data) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
            return BannerHolder(BannerUtils.getView(parent, R.layout.item_banner))
        }

        override fun onBindView(holder: BannerHolder, data: NovelMianBean.BannerListBean, position: Int, size: Int) {
            // The layout's ad container is hidden because these slides never place an ad in it.
            // Hiding it on each bind keeps a reused holder from showing one.
            holder.container.visibility = View.GONE
            // banner is used first, and image only when banner is null. An empty banner string is
            // still passed as is.
            GlideUtil.loadImage(holder.itemView, data.banner ?: data.image, holder.img)
        }

        class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
            val img: ImageView = view.findViewById(R.id.img)
            val container: FrameLayout = view.findViewById(R.id.express_ad_container)
        }
    }
}
