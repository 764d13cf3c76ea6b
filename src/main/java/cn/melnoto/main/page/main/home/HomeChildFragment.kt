/*
 * Shows one home-page category tab: a header list of a banner, category sections and feed ads
 * above a three-column grid of liked videos that pages in. Data comes from the shared
 * MainViewModel: the observers set up in observe are given this fragment, and the data reaches it
 * through initData for sections and initPageData for grid pages. Banner and feed ads load on their
 * own callbacks, in any order relative to initData. A banner ad goes into homeBannerBean whichever
 * of the two arrives second. Feed ads collect in mAdViewList until setListAd can place them
 * between sections.
 */
package cn.melnoto.main.page.main.home

import ad.base.AdMain
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.listener.HomeChildDataObserver
import app.home.listener.HomeChildItemClickListener
import app.home.listener.HomeChildPageObserver
import cn.talroro.download.DividerGridItemDecoration
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.home.bean.HomeBannerBean
import cn.melnoto.main.page.main.home.viewbinder.AdViewBinder
import cn.melnoto.main.page.main.home.viewbinder.BannerViewBinder
import cn.melnoto.main.page.main.home.viewbinder.TypeViewBinder
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.Gson
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.bean.HomePageDataBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.GlideUtil
import com.welvovel.base.util.dpToPx
import com.welvovel.base.util.getSpValue
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class HomeChildFragment : BaseVmFragment<MainViewModel>() {

    var type_index = 0//分类下标
    private lateinit var headerView: View
    private lateinit var recycler: RecyclerView
    var bannerViewBinder: BannerViewBinder? = null
    /**
     * Grid page counter; initData resets it to 1 and each load-more adds one before requesting.
     */
    var page = 0
    var homeBannerBean: HomeBannerBean? = null
    /**
     * Holds the banner ad when it arrives before initData, so initData can attach it to the new
     * banner.
     */
    var bannerAdView: TTFeedAd? = null
    var homePageData: HomePageDataBean? = null
    val adapter = MultiTypeAdapter()
    /**
     * Rows of the header list: the banner first, then sections, with ads interleaved by setListAd.
     */
    private val items: ArrayList<Any> = ArrayList()
    /**
     * This is the list given to vodAdapter; initPageData edits it and then notifies vodAdapter.
     */
    val listItems = arrayListOf<HomePageDataBean.ListDTO>()
    private val vodAdapter = MyAdapter(listItems)
    var type = ""
    var type_name = ""
    /**
     * Every loaded ad, banner and feed alike, goes here; setListAd reads it as stock and onDestroy
     * destroys each one.
     */
    val mAdViewList: ArrayList<TTFeedAd> = ArrayList()
    var adId = ""

    //请求广告库存 adIndex 1 表示Banner广告 3 表示加载信息流广告缓存
    fun initAd(type: Int, adIndex: Int = 1) {//请求广告库存
        // adIndex 1 picks one configured id and any other value picks another; an empty id ends
        // the request with no callback.
        adId = if (adIndex == 1) AppConfig.getAdId(5) else AppConfig.getAdId(
            23
        )
        if (TextUtils.isEmpty(adId)) return
        AdMain.showFeedAd(mContext,
            adId,
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.e("msg--" + message + "  code" + code + "首页推荐Banner")
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    if (ads.isNullOrEmpty()) {
                        LogUtils.e("获取的广告为null", "首页推荐Banner")
                        return
                    }
                    // Stock grows on every successful load, so repeated requests of type 3 add up.
                    mAdViewList.addAll(ads)
                    when (adIndex) {
                        1 -> {

                            bannerAdView = ads[0]
                            if (homeBannerBean == null) {
                                return
                            } else {
                                if (homeBannerBean != null) {
                                    homeBannerBean!!.adView = ads[0]
                                    // Puts an empty placeholder entry at position 1, or at 0 when
                                    // the banner list is empty, as a slot for the ad. For example,
                                    // three banners become banner, placeholder, banner, banner.
                                    homeBannerBean?.banner?.let { it.add(minOf(1, it.size), HomeDataBean.BannerDTO()) }
                                    bannerViewBinder?.setDatas(
                                        homeBannerBean!!.banner!!,
                                        homeBannerBean!!.adView!!
                                    )
                                }
                            }
                        }
                        3 -> {
                            // If stock is still below items.size, another request is made, so
                            // stock builds up until setListAd() can run.
                            if (items.size > 2) {
                                if (mAdViewList.size >= items.size) { //如果广告库存大于首页 推荐列表的大小 那么直接加载首页推荐列表
                                    Log.e("setListAd", "initAd")
                                    setListAd()
                                } else { // 否则再请求一次广告
                                    //避免广告库存少于首页内容时
                                    initAd(3, 3)
                                }
                            }
                        }

                    }
                }
            },
            adIndex
        )
    }

    companion object {
        val VODTYPEID: String = "type_id"
        val VODTYPENAME: String = "type_name"
        val VODTYPEINDEX: String = "type_index"

        /**
         * Stores the id, name and index that initView reads back from the arguments.
         */
        @JvmStatic
        fun getInstance(
            type_id: String,
            type_name: String,
            type_index: Int
        ): HomeChildFragment {
            val fragment = HomeChildFragment()
            val bundle = Bundle()
            bundle.putString(VODTYPEID, type_id)
            bundle.putString(VODTYPENAME, type_name)
            bundle.putInt(VODTYPEINDEX, type_index)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_child
    }

    override fun initView() {
        headerView = View.inflate(mContext, R.layout.header_layout_home_child, null)
        recycler = headerView.findViewById(R.id.recycler)
        vodAdapter.addHeaderView(headerView)
        // If the argument is missing, Kotlin's toString on null gives the text "null", not an
        // empty string.
        type = arguments?.getString(VODTYPEID).toString()
        type_name = arguments?.getString(VODTYPENAME).toString()
        // Throws if the fragment was created without arguments, so instances should come from
        // getInstance.
        type_index = arguments?.getInt(VODTYPEINDEX, 0)!!
        bannerViewBinder = BannerViewBinder(activity, type_index)
        adapter.register(HomeBannerBean::class.java, bannerViewBinder!!)
        adapter.register(TTFeedAd::class.java, AdViewBinder(activity))
        adapter.register(HomeDataBean.ListDTO::class.java, TypeViewBinder(mContext, type_name))
        // The layout's root view must exist here, because each view!! throws if initView runs
        // before the view is created.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                mViewModel.getVodLikeList(page)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Turns load-more back on, because a pull to refresh reloads the category data
                // from the start.
                refreshLayout.setEnableLoadMore(true)
                mViewModel.getHomeVodCategory(type)
            }
        })
        // The adapter shares the items list, so edits made in initData and setListAd only need a
        // notify call.
        adapter.items = items
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = adapter //将adapter和数据关联
        // Grid of three columns; the header view holding the other list takes the first adapter
        // position.
        view!!.findViewById<RecyclerView>(R.id.recyclerData).layoutManager =
            GridLayoutManager(mContext, 3)
        view!!.findViewById<RecyclerView>(R.id.recyclerData).adapter = vodAdapter
        view!!.findViewById<RecyclerView>(R.id.recyclerData).addItemDecoration(
            DividerGridItemDecoration(
                mContext,
                R.drawable.grid_item_decor2,
                dpToPx(mContext, 9F).toInt(),
                dpToPx(mContext, 6F).toInt(),
                dpToPx(mContext, 3F).toInt()
            )
        )

        vodAdapter.setOnItemClickListener(HomeChildItemClickListener(this))
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Cached category JSON is stored under "home" plus the type id; an empty value means there
        // is no cache.
        val homeData =
            getSpValue(BaseApp.instance, "home$type", "")
        if (TextUtils.isEmpty(homeData)) {
            mViewModel.getHomeVodCategory(type)
        } else {
            try {
                val homeDataBean =
                    Gson().fromJson(homeData, HomeDataBean::class.java)
                // Fills the ViewModel map and then sets homeType, so the homeType observer runs
                // with the cached data in place.
                mViewModel.homeDataBeans[type] = homeDataBean
                mViewModel.homeType.value = type
            } catch (e: Exception) {
                // Unparseable cache falls back to a network request, the same as having no cache.
                mViewModel.getHomeVodCategory(type)
            }

        }
        // Both ad requests start after the data request, but either ad callback may land before or
        // after initData.
        initAd(1)
        initAd(3, 3)

    }

    override fun observe() {
        mViewModel.homePageDataBean.observe(
            this,
            HomeChildPageObserver(this)
        )
        mViewModel.homeType.observe(
            this,
            HomeChildDataObserver(
                this, mViewModel
            )
        )
    }


    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }


    /**
     * Releases every held ad; mAdViewList holds both banner and feed ads.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (feedAd in mAdViewList) {
            feedAd.destroy()
        }
    }

    /**
     * Rebuilds the header list from scratch, then restarts grid paging at page 1 and clears
     * homePageData.
     */
    fun initData(data: HomeDataBean) {
        items.clear()
        homeBannerBean =
            HomeBannerBean(data.banner, null)
        if (bannerAdView != null) {
            // The banner ad came first, so the placeholder slot is added here rather than in the
            // ad callback.
            homeBannerBean?.banner?.let { it.add(minOf(1, it.size), HomeDataBean.BannerDTO()) }
            homeBannerBean?.adView = bannerAdView
        }
        items.add(homeBannerBean!!)
        for (item in data.list!!) {
            // A section is kept unless its list is known to be empty; a null list gives null !=
            // true, which is true, so that section is kept.
            if (item.list?.isEmpty() != true) {
                items.add(item)
            }

        }
        // setListAd notifies on success, so a notify here happens only when it placed nothing.
        if (!setListAd()) {
            adapter.notifyDataSetChanged()
        }
        page = 1
        homePageData = null
        mViewModel.getVodLikeList(page)
    }


    /**
     * 设置首页推荐广告
     */
    fun setListAd(): Boolean {
        // Inserts feed ads from mAdViewList after each section, but only when there are at least
        // items.size - 1 ads.
        var nowAds = 0
        if (mAdViewList.size >= items.size - 1) {
            val size = mAdViewList.size
            val count = items.size
            var j = 0
            // When the ad count is not a multiple of three, the first ad is skipped and insertion
            // starts from the second.
            if (size % 3 != 0
            ) {
                j = 1
            }
            var i = 1
            // The loop stops when the ads run out or i reaches the original row count. Trace for
            // banner, A, B, C with four ads: j starts at 1, ads go in at positions 2, 4 and 6,
            // giving banner, A, ad1, B, ad2, C, ad3.
            while (j < size && (i++) < count) {

                // Each earlier insertion shifts later rows down by one, so the index is the number
                // of ads placed so far plus i.
                val index = nowAds + i
                Log.e("setListAd", "nowAds==>$nowAds   index==>$index")
                items.add(index, mAdViewList[j++])
                nowAds += 1
            }

            adapter.notifyDataSetChanged()
            return true
        }
        // Too few ads: nothing is inserted, and the caller must refresh the list itself.
        return false

    }

    /**
     * Page 1 replaces the grid contents; later pages are appended.
     */
    fun initPageData(data: HomePageDataBean) {
        if (data.page == 1) {
            listItems.clear()
        }
        val size = listItems.size
        listItems.addAll(data.list!!)
        if (data.page == 1) {
            vodAdapter.notifyDataSetChanged()
        } else {
            if (data.list!!.size == 1) {
                // Positions are offset by headerLayoutCount because the header view takes adapter
                // position 0. For example, with 12 rows already loaded, new rows start at position
                // 13.
                vodAdapter.notifyItemRangeInserted(size + vodAdapter.headerLayoutCount, 1)
            } else {
                vodAdapter.notifyItemRangeInserted(size + vodAdapter.headerLayoutCount, data.list!!.size)
            }

        }
    }

    /**
     * Binds one grid cell: image, name, remarks, content and score.
     */
    class MyAdapter(like: List<HomePageDataBean.ListDTO>) :
        BaseQuickAdapter<HomePageDataBean.ListDTO, BaseViewHolder>(R.layout.item_vod_v, like) {

        override fun convert(helper: BaseViewHolder, item: HomePageDataBean.ListDTO) {
            GlideUtil.loadImage(helper.itemView, item.vod_pic, helper.getView<ImageView>(R.id.image))
            helper.setText(R.id.tv_vod_name, item.vod_name)
            helper.setText(R.id.tv_vod_remarks, item.vod_remarks)
            helper.setText(R.id.tv_vod_msg, item.vod_content)
            helper.setText(R.id.tv_vod_score, "${item.vod_score} ")
            // Remarks are shown in an accent colour for type_id 1 and in white for every other
            // type.
            if (item.type_id == 1) {
                helper.setTextColor(
                    R.id.tv_vod_remarks,
                    mContext.resources.getColor(R.color.text_color_00cdff)
                )
            } else {
                helper.setTextColor(R.id.tv_vod_remarks, mContext.resources.getColor(R.color.white))
            }
        }
    }

}
