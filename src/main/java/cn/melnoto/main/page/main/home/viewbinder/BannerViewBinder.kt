/*
 * Multitype binder for the home banner row. onBindViewHolder remembers the holder and gives the
 * Banner an adapter over item.banner with the row's feed ad. It wires slide taps and the four
 * menus to listeners that receive this binder. On each page change, showSlide sets the slide's
 * title and sends its slide image with typeIndex to the activity's MainViewModel. setDatas later
 * swaps in a new adapter on the remembered holder, so it only has an effect after a bind. The
 * inner adapter puts the ad into the slot whose vod_id is 0 and loads pictures for the rest.
 */
package cn.melnoto.main.page.main.home.viewbinder

import ad.base.AdMain
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.home.listener2.BannerFilterClickOne
import app.home.listener2.BannerFilterClickThree
import app.home.listener2.BannerFilterClickTwo
import app.home.listener2.BannerJumpListener
import app.home.listener2.BannerRankingClickListener
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.home.bean.HomeBannerBean
import cn.melnoto.main.page.main.home.bean.NowBannerImg
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.util.GlideUtil
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

/**
 * Banner row of the featured page: the slides, their titles, the home page's backdrop (the shown slide of page
 * typeIndex) and the four shortcut menus.
 */
class BannerViewBinder(val activity: Activity?, private val typeIndex: Int = 0) :
    ItemViewBinder<HomeBannerBean, BannerViewBinder.ViewHolder>() {

    /**
     * The last bound holder. It is replaced on every bind and stays null until the first one,
     * which makes setDatas do nothing before then.
     */
    private var holder: ViewHolder? = null

    /**
     * Re-shows the slides of the bound row, with the ad in the slide whose vod_id is 0.
     */
    fun setDatas(banners: ArrayList<HomeDataBean.BannerDTO>, adView: TTFeedAd) {
        val banner = holder?.banner ?: return
        // Here adView must not be null, while onBindViewHolder passes item.adView, which may be
        // null. The title and backdrop are not touched here.
        banner.setAdapter(MyBannerAdapter(banners, adView))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.binder_home_banner, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeBannerBean) {
        this.holder = holder
        // A null banner list binds as empty. showSlide then gets null, so the title is cleared and
        // an empty image string is sent.
        val banners = item.banner ?: ArrayList()
        holder.banner.setBannerGalleryEffect(10, 10, 1f)
        holder.banner.setLoopTime(4000)
        holder.banner.setAdapter(MyBannerAdapter(banners, item.adView))
            .setOnBannerListener(BannerJumpListener(this))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    // getOrNull turns a position outside banners into null, which clears the title
                    // just as an empty list does.
                    showSlide(holder, banners.getOrNull(position))
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        // Sets the title and backdrop for the first slide at bind time, before any page change is
        // reported.
        showSlide(holder, banners.firstOrNull())
        holder.menu1.setOnClickListener(BannerFilterClickOne(this))
        holder.menu2.setOnClickListener(BannerFilterClickTwo(this))
        holder.menu3.setOnClickListener(BannerFilterClickThree(this))
        holder.menu4.setOnClickListener(BannerRankingClickListener(this))
    }

    private fun showSlide(holder: ViewHolder, slide: HomeDataBean.BannerDTO?) {
        holder.bannerTitle.text = slide?.vod_name
        // Without a FragmentActivity there is no owner for the view model, so the title is still
        // set but no image is sent.
        val owner = activity as? FragmentActivity ?: return
        // The view model comes from the activity's scope, so the binder and the rest of that
        // activity share one instance. A slide without vod_pic_slide sends an empty string.
        ViewModelProvider(owner)[MainViewModel::class.java].setNowBannerImg(NowBannerImg(slide?.vod_pic_slide ?: "", typeIndex))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val banner: Banner<HomeDataBean.BannerDTO, MyBannerAdapter> = itemView.findViewById(R.id.banner)
        val bannerTitle: TextView = itemView.findViewById(R.id.banner_title)
        val menu1: LinearLayout = itemView.findViewById(R.id.menu1)
        val menu2: LinearLayout = itemView.findViewById(R.id.menu2)
        val menu3: LinearLayout = itemView.findViewById(R.id.menu3)
        val menu4: LinearLayout = itemView.findViewById(R.id.menu4)
    }

    /**
     * An inner class, because binding an ad needs the binder's activity.
     */
    inner class MyBannerAdapter(data: List<HomeDataBean.BannerDTO>, var adView: TTFeedAd?) :
        BannerAdapter<HomeDataBean.BannerDTO, MyBannerAdapter.BannerAdHolder>(data) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerAdHolder {
            return BannerAdHolder(BannerUtils.getView(parent, R.layout.item_banner))
        }

        override fun onBindView(holder: BannerAdHolder, data: HomeDataBean.BannerDTO, position: Int, size: Int) {
            // A vod_id of 0 is the slot kept for the ad.
            if (data.vod_id == 0 && adView != null) {
                // Both views are toggled in each branch because holders are reused between ad and
                // picture slides.
                holder.img.visibility = View.GONE
                holder.container.visibility = View.VISIBLE
                AdMain.showExpressView(activity, adView, holder.container)
            } else {
                holder.img.visibility = View.VISIBLE
                holder.container.visibility = View.GONE
                // img_cover fills in while the picture loads and stays if the load fails.
                GlideUtil.loadImage(
                    holder.itemView,
                    data.vod_pic_slide,
                    holder.img,
                    RequestOptions().error(R.drawable.img_cover).placeholder(R.drawable.img_cover)
                )
            }
        }

        inner class BannerAdHolder(view: View) : RecyclerView.ViewHolder(view) {
            val img: ImageView = view.findViewById(R.id.img)
            val container: FrameLayout = view.findViewById(R.id.express_ad_container)
        }
    }
}
