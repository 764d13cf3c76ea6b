/*
 * Shows one category's home feed as a six-column grid of banner, section titles, video cards,
 * plain cards and feed ads, all held in itemList, which backs the adapter. lazyLoadData fills the
 * view model from cached JSON or a network request, and the homeType and isShowVideo observers
 * bind the results. When scrolling stops, the scroll listener picks the lowest fully visible card
 * that holds a video view and plays it through initVideo, pausing the one before it. Loaded ads
 * all go into mAdViewList. Mode 1 attaches one ad to the banner. Mode 3 keeps requesting ads until
 * there are as many as items, then setListAd inserts them before section titles.
 */
package cn.melnoto.main.page.main.home

import ad.base.AdMain
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.listener.HomeBannerClickListener
import app.home.listener.HomeChild22DataObserver
import app.home.listener.HomeChild22VisibleObserver
import app.home.listener.HomeItemClickListener
import app.home.listener.HomeLikeClickListener
import app.home.listener.HomeListItemClickListener
import app.home.listener.HomeVolumeClickListener
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.home.bean.HomeBannerBean
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.bean.HomeDataBean.LikeDTO
import com.welvovel.base.bean.HomeDataBean.ListDTO
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.GlideUtil
import com.welvovel.base.util.getSpValue
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import kotlin.jvm.JvmStatic
import xyz.doikki.videoplayer.player.VideoView

class HomeChild22Fragment : BaseVmFragment<MainViewModel>() {

    /**
     * Category id; it keys both the cached JSON in shared preferences and the view model's
     * homeDataBeans map.
     */
    var type: String = ""
    var type_name: String = ""
    var type_index = 0
    var bannerAdView: TTFeedAd? = null
    var homeBannerBean: HomeBannerBean? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_child2
    }

    val itemList: MutableList<Any> = ArrayList()
    val adapter = MyAdapter(itemList)

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    var isShowView = false
    var play_index = -1
    var videoView: VideoView? = null
    var lastPlay_index = -1
    val mAdViewList: ArrayList<TTFeedAd> = ArrayList()
    var homeDataBean = HomeDataBean()

    override fun initView() {
        // If the argument is missing, calling toString on the null result gives the text "null",
        // not an empty string.
        type = arguments?.getString(HomeChildFragment.VODTYPEID).toString()
        type_name = arguments?.getString(HomeChildFragment.VODTYPENAME).toString()
        // The non-null assertion throws if the fragment was created without an arguments bundle.
        type_index = arguments?.getInt(HomeChildFragment.VODTYPEINDEX,0)!!
        // Only pull-to-refresh is used; it asks the view model to fetch this category again, and
        // onLoadMore is left empty.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getHomeVodCategory(type)
            }
        })

        //设置跨度大小
        val gridLayoutManager = GridLayoutManager(context, 6)
        // The grid has 6 columns, so a span of 6 is a full row, 3 is half a row and 2 is a third.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return setSpanSize(position, adapter)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = gridLayoutManager


        adapter.setOnItemClickListener(HomeItemClickListener)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Keeps up to 40 off-screen item views bound before they are recycled.
        requireView().findViewById<RecyclerView>(R.id.recycler).setItemViewCacheSize(40)
        requireView().findViewById<RecyclerView>(R.id.recycler).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Last fully visible position seen at an idle state; an idle state with the same value
            // returns early, so stopping at the same place doesn't retrigger playback.
            private var lastCompletelyVisiblePosition = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                //不滚动了
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // GridLayoutManager extends LinearLayoutManager, so this cast succeeds; a
                    // missing manager returns.
                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager? ?: return
                    val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                    val eddVisibleItem: Int = layoutManager.findLastCompletelyVisibleItemPosition()

                    if (eddVisibleItem == lastCompletelyVisiblePosition) {
                        return
                    }

                    lastCompletelyVisiblePosition = eddVisibleItem

                    // The difference between adapter positions is used as a child index. For
                    // example, first 4 and last complete 7 checks child 3.
                    val thisVideoView = eddVisibleItem - firstVisibleItem
                    val isView = layoutManager.getChildAt(thisVideoView) != null //最后一块是否完整显示


                    // Walks back from the last fully visible position to the first visible one.
                    // The first item found with an av_videoview becomes play_index. Example: first
                    // 3, last complete 7, video only at 5: 7 and 6 give null, 5 is played and the
                    // loop stops.
                    if (isView && firstVisibleItem <= eddVisibleItem) {
                        var position = eddVisibleItem
                        var end = true
                        while (end) {
                            val vodView = adapter.getViewByPosition(
                                view?.findViewById<RecyclerView>(R.id.recycler),
                                position,
                                R.id.av_videoview
                            )
                            if (vodView == null) {
                                // Reaching the first visible position with no video view ends the
                                // search, and nothing new is played.
                                if (position == firstVisibleItem) {
                                    end = false
                                }
                            } else {
                                // A different card pauses the old video before play_index moves,
                                // then starts the new one; the same card is simply resumed.
                                if (play_index != position) {
                                    initVideo(false)
                                    play_index = position
                                    initVideo(true)
                                } else {
                                    initVideo(true)
                                }
                                end = false
                            }

                            position--
                        }
                    }

                    //是否播放其他view
                    if (play_index < firstVisibleItem || play_index > eddVisibleItem) {
                        initVideo(false)
                    }

                    Log.v(
                        "xhw",
                        "firstVisibleItem：$firstVisibleItem    lastVisibleItem：$lastVisibleItem    eddVisibleItem：$eddVisibleItem   thisVideoView：$thisVideoView   play_index：$play_index"
                    )

                }
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Cached feed JSON is stored under "home" plus the category id; an empty result means
        // nothing is cached, so the data is fetched.
        val spResult = getSpValue(BaseApp.instance, "home" + type, "")
        if (TextUtils.isEmpty(spResult)) {
            mViewModel.getHomeVodCategory(type)
        } else {
            try {
                // Putting the parsed data into the map before setting homeType lets the homeType
                // observer find it; JSON that fails to parse falls back to a fetch.
                mViewModel.homeDataBeans[type] = Gson().fromJson(spResult, HomeDataBean::class.java)
                mViewModel.homeType.value = type
            } catch (e: Exception) {
                mViewModel.getHomeVodCategory(type)
            }
        }

        // Requests the banner ad first (mode 1), then the ads for the list (mode 3).
        initAd(1, 1)
        initAd(3, 3)

    }

    override fun observe() {
        mViewModel.homeType.observe(this, HomeChild22DataObserver(this, mViewModel))
        mViewModel.isShowVideo.observe(this, HomeChild22VisibleObserver(this))
    }

    /**
     * Must stay in step with MyAdapter.getDefItemViewType. For LikeDTO, isOne gives 2 (three per
     * row, type 333), an empty screenshot URL gives 3 (two per row, type 111), and otherwise 6 (a
     * full-width video card, type 222). Ads and unknown items take the full row.
     */
    fun setSpanSize(position: Int, myAdapter: MyAdapter): Int {
        val itemViewType = myAdapter.data[position]
        return when (itemViewType) {
            is HomeBannerBean -> 6
            is ListDTO -> 6
            is LikeDTO -> {
                when {
                    itemViewType.isOne -> 2
                    TextUtils.isEmpty(itemViewType.vod_pic_screenshot) -> 3
                    else -> 6
                }
            }
            else -> 6
        }
    }

    /**
     * Mode 1 always uses config key 5. Other modes map the category name to a key, and any
     * unlisted name falls to 23. An empty id from AppConfig means no request is made.
     */
    fun initAd(code: Int, mode: Int = 1) {
        val codeId = when (type_name) {
            "动漫" -> 21
            "少儿" -> 22
            "电影" -> 19
            "综艺" -> 20
            "电视剧" -> 18
            else -> 23
        }

        val adId = AppConfig.getAdId(
            if (mode == 1) 5
            else codeId
        )

        if (TextUtils.isEmpty(adId)) {
            return
        }

        // The mode is also passed to AdMain.showFeedAd along with the listener.
        AdMain.showFeedAd(
            mContext, adId,
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.e("msg--$message  code${code}首页推荐Banner")
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    if (ads.isNullOrEmpty()) {
                        LogUtils.e("获取的广告为null", "首页推荐Banner")
                        return
                    }
                    // Ads from both modes share this list, so the banner ad is counted too when
                    // setListAd checks the count.
                    mAdViewList.addAll(ads)
                    when (mode) {
                        1 -> {
                            // Without the data yet, HomeChild22DataObserver places bannerAdView.
                            bannerAdView = ads[0]
                            // When the banner bean doesn't exist yet, the ad stays only in
                            // bannerAdView.
                            homeBannerBean ?: return
                            homeBannerBean?.let {
                                it.adView = ads[0]
                                // Inserts an extra BannerDTO as the second slide, or the first if
                                // the list is empty. For example, 5 slides put it at index 1, and
                                // 0 slides put it at index 0. MyBannerAdapter draws the ad for an
                                // entry whose vod_id is 0.
                                it.banner?.let { b -> b.add(minOf(1, b.size), HomeDataBean.BannerDTO()) }
                                val bannerPos = itemList.indexOf(it)
                                // Rebinds the banner row so a new MyBannerAdapter picks up the
                                // extra slide and adView.
                                if (bannerPos >= 0) adapter.notifyItemChanged(bannerPos)
                            }

                        }
                        3 -> {
                            // With only 2 or fewer items, nothing is inserted or requested.
                            // Otherwise another batch is requested until the ad count reaches the
                            // item count. For example, 10 items and 3 ads trigger another load,
                            // and the loop stops when a load fails or returns nothing.
                            if (itemList.size > 2) {
                                if (mAdViewList.size >= itemList.size) {
                                    Log.e("setListAd", "initAd")
                                    setListAd(2)
                                } else {
                                    initAd(3, 3)
                                }
                            }
                        }
                    }
                }
            },
            mode
        )
    }

    /**
     * Inserts ads just before each ListDTO title from index 2 onward, using as many titles as
     * there are ads left. An index of 2 notifies each insertion separately, and any other value
     * redraws the whole list. Returns false without changes when fewer than 2 ads are loaded.
     */
    fun setListAd(index: Int): Boolean {
        if (mAdViewList == null || mAdViewList.size < 2) return false
        // When the ad count is not a multiple of 3, insertion starts from the second ad, so the
        // first ad is skipped.
        var isAd1 = mAdViewList.size % 3 != 0
        var adIndex = if (isAd1) 1 else 0
        val listSize = itemList.size
        var count = 0
        val list = mutableListOf<Int>()

        // The range end is computed once, and the check below stops at the real list size. Adding
        // count to each title's index gives its position after the earlier ads are inserted.
        // Example: titles at 3 and 6 become insert positions 3 and 7.
        for (i in 2..adIndex.plus(listSize)) {
            if (i >= listSize) break

            if (itemList[i] is ListDTO) {
                list.add(count + i)
                count++
                adIndex++

                if (adIndex >= mAdViewList.size) break
                continue
            }
        }
        //给list插入广告
        adIndex = if (isAd1) 1 else 0
        for (i in list.indices) {
            // Positions are ascending and already include the earlier inserts, so each ad lands
            // directly above its title.
            itemList.add(list[i], mAdViewList[adIndex++])
        }

        if (index == 2) {
            // Notifies in the same ascending order as the inserts, so each position is valid at
            // the time it is reported.
            for (p in list) adapter.notifyItemInserted(p)
        } else {
            adapter.notifyDataSetChanged()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        if (mAdViewList != null) {
            for (ad in mAdViewList) {
                // Each loaded ad, including the banner ad, is destroyed with the fragment.
                ad.destroy()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks the page hidden and pauses the current video.
        isShowView = false
        initVideo(false)
    }

    override fun onResume() {
        super.onResume()
        isShowView = true
        // Playback resumes only when the view model says videos should show; pausing doesn't
        // depend on that flag.
        if (mViewModel.isShowVideo.value == true)
            initVideo(true)
    }

    inner class MyAdapter(lists: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(lists) {

        /**
         * Codes: 110 banner, 120 section title, 333 and 111 plain cards, 222 video card, 444 feed
         * ad, and 0 for anything else, which the base adapter handles.
         */
        override fun getDefItemViewType(position: Int): Int {
            val itemViewType = data[position]
            return when (itemViewType) {
                is HomeBannerBean -> 110
                is ListDTO -> 120
                is LikeDTO -> {
                    when {
                        itemViewType.isOne -> 333
                        TextUtils.isEmpty(itemViewType.vod_pic_screenshot) -> 111
                        else -> 222
                    }
                }
                is TTFeedAd -> 444
                else -> 0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Fills the context and inflater when the base adapter hasn't set them yet, before
            // getItemView inflates the custom layouts.
            if (mContext == null) {
                mContext = parent.context
            }
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(mContext)
            }
            return when (viewType) {
                110 -> createBaseViewHolder(getItemView(R.layout.binder_home_banner2, parent))
                111 -> createBaseViewHolder(getItemView(R.layout.item_vod_v3, parent))
                120 -> createBaseViewHolder(getItemView(R.layout.item_type_title, parent))
                222 -> createBaseViewHolder(getItemView(R.layout.item_vod_video, parent))
                333 -> createBaseViewHolder(getItemView(R.layout.item_vod_v4, parent))
                444 -> createBaseViewHolder(getItemView(R.layout.layout_home_ad, parent))
                else -> super.onCreateViewHolder(parent, viewType)
            }
        }

        override fun convert(helper: BaseViewHolder, item1: Any) {
            when (item1) {
                is LikeDTO -> {
                    //没有视频的view
                    if (getItemViewType(helper.layoutPosition) == 111
                        || getItemViewType(helper.layoutPosition) == 333
                    ) {
                        GlideUtil.loadImage(
                            helper.itemView,
                            item1.vod_pic,
                            helper.getView(R.id.image)
                        )
                        helper.setText(R.id.tv_vod_name, item1.vod_name)
                        helper.setText(R.id.tv_vod_remarks, item1.vod_remarks)
                        helper.setText(R.id.tv_vod_msg, item1.vod_content)
                        helper.setText(R.id.tv_vod_score, item1.vod_score)
                    } else if (getItemViewType(helper.layoutPosition) == 222) {
                        GlideUtil.loadImage(
                            helper.itemView,
                            item1.vod_pic,
                            helper.getView(R.id.image)
                        )
                        helper.setText(R.id.tv_vod_name, item1.vod_name)
                        helper.setText(R.id.tv_vod_remarks, item1.vod_remarks)
                        helper.setText(R.id.tv_vod_msg, item1.vod_blurb)

                        val video_image = helper.getView<ImageView>(R.id.video_image)
                        val av_videoview = helper.getView<VideoView>(R.id.av_videoview)

                        // The follow state chooses between the two zhui1/zhui2 markers (is_follow
                        // 0) and the zhui3 marker (is_follow 1).
                        helper.setGone(R.id.view_zhui1, item1.is_follow == 0)
                        helper.setGone(R.id.view_zhui2, item1.is_follow == 0)
                        helper.setGone(R.id.view_zhui3, item1.is_follow == 1)

                        // The cover uses the thumbnail when there is one and falls back to the
                        // main poster.
                        GlideUtil.loadImage(
                            helper.itemView,
                            if (TextUtils.isEmpty(item1.vod_pic_thumb)) item1.vod_pic else item1.vod_pic_thumb,
                            video_image
                        )
                        // vod_color is stored without the leading #; an empty or malformed value
                        // makes Color.parseColor throw.
                        helper.setBackgroundColor(
                            R.id.rl,
                            Color.parseColor("#" + item1.vod_color)
                        )
                        av_videoview.setOnStateChangeListener(HomeVideoStateListener(video_image,av_videoview))

                        // The screenshot URL serves as the preview video source; initVideo sets it
                        // again before starting.
                        av_videoview.setUrl(item1.vod_pic_screenshot)
                        videoView?.setVolume(AppConfig.mVolume, AppConfig.mVolume)
                        // A global volume of exactly 0 shows the mute icon, and any other value
                        // shows the sound icon.
                        val iv_volume = AppConfig.mVolume == 0f
                        if (iv_volume) {
                            helper.setImageResource(
                                R.id.iv_volume,
                                R.mipmap.icon_home_voice_mute
                            )
                        } else {
                            helper.setImageResource(
                                R.id.iv_volume,
                                R.mipmap.icon_home_voice_add
                            )
                        }
                        helper.getView<View>(R.id.iv_volume).setOnClickListener(HomeVolumeClickListener(this@HomeChild22Fragment))
                        // initVideo sets the tag, so a card rebound while playing keeps its cover
                        // hidden and a paused one shows it.
                        if (av_videoview.tag == "start") {
                            video_image.visibility = View.GONE
                        } else {
                            video_image.visibility = View.VISIBLE
                        }

                    }
                    // Applies to all LikeDTO layouts, not just video cards.
                    helper.itemView.setOnClickListener(HomeLikeClickListener(item1))

                }
                is HomeBannerBean -> {
                    val banner: Banner<HomeDataBean.BannerDTO, MyBannerAdapter> =
                        helper.getView(R.id.banner)
                    // Gallery effect with 10 px side margins and no scaling, and slides change
                    // every 4000 ms.
                    banner.setBannerGalleryEffect(10, 10, 1f)
                    banner.setLoopTime(4000)
                    // With no banner list, the adapter is null; otherwise the slides and the
                    // banner ad share one adapter.
                    banner.setAdapter(item1.banner?.let { MyBannerAdapter(it, item1.adView) })
                        .setOnBannerListener(HomeBannerClickListener(this))
                        .addOnPageChangeListener(HomeBannerPageListener(this@HomeChild22Fragment, item1))
                }
                is ListDTO -> {
                    helper.setText(R.id.type_title, item1.title)
                    // The more button's listener gets both the fragment and this adapter,
                    // presumably so it can change the list.
                    helper.getView<View>(R.id.ll_more)
                        .setOnClickListener(HomeListItemClickListener(item1, this@HomeChild22Fragment, this@MyAdapter))
                }
                is TTFeedAd -> {
                    try {
                        // Any exception while rendering the ad is swallowed, and the row stays
                        // blank.
                        AdMain.showExpressView(
                            activity,
                            item1,
                            helper.getView(R.id.express_home_container)
                        )
                    } catch (ignored: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Does nothing while play_index is -1 or when the card at play_index has no bound video view,
     * for example once it is off screen.
     */
    fun initVideo(isStart: Boolean) {
        Log.v("xhw", "initVideo   play_index：$play_index   isStart：$isStart")

        if (play_index == -1) {
            return
        }
        val viewByPosition = adapter.getViewByPosition(
            view?.findViewById<RecyclerView>(R.id.recycler),
            play_index,
            R.id.av_videoview
        )

        viewByPosition ?: return

        lastPlay_index = play_index
        // Stores the view in the videoView field, which the volume handling in convert uses.
        videoView = viewByPosition as VideoView

        if (isStart) {
            // The tag set here is read in convert to decide whether the cover image shows.
            videoView?.tag = "start"
            (adapter.getItem(play_index) as? LikeDTO)?.let {
                videoView?.setUrl(it.vod_pic_screenshot)
                Log.v("xhw", "   play_url：" + it.vod_pic_screenshot)
            }

            videoView?.start()
            // Volume is applied after start, from the same global value the volume icon shows.
            videoView?.setVolume(AppConfig.mVolume, AppConfig.mVolume)
        } else {
            videoView?.tag = "pause"
            videoView?.pause()
        }

    }

    inner class MyBannerAdapter(
        data: MutableList<HomeDataBean.BannerDTO>,
        var adView: TTFeedAd?
    ) : BannerAdapter<HomeDataBean.BannerDTO, MyBannerAdapter.BannerAdHolder>(data) {


        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerAdHolder {
            val view = BannerUtils.getView(parent!!, R.layout.item_banner)
            return BannerAdHolder(view)
        }

        override fun onBindView(
            holder: BannerAdHolder,
            data: HomeDataBean.BannerDTO?,
            position: Int,
            size: Int
        ) {

            // An entry with vod_id 0 shows the express ad when one is attached; with no ad, it
            // falls through to the image branch.
            if (data?.vod_id == 0 && adView != null) {
                holder.img.visibility = View.GONE
                holder.container.visibility = View.VISIBLE
                AdMain.showExpressView(
                    activity,
                    adView!!,
                    holder.container
                )
            } else {
                holder.img.visibility = View.VISIBLE
                holder.container.visibility = View.GONE
                // A null entry would throw here. The cover drawable serves as both the placeholder
                // and the error image.
                GlideUtil.loadImage(
                    holder.itemView,
                    data!!.vod_pic_slide,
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

    companion object {
        const val vodTypeIdKey = "type_id"
        const val vodTypeNameKey = "type_name"
        const val vodTypeIndexKey = "type_index"
        @JvmStatic
        fun getInstance(type_id: String, type_name: String, typeIndex: Int): HomeChild22Fragment {
            val theFragment = HomeChild22Fragment()
            //设置参数
            val args = Bundle()
            args.putString(getVODTYPEID(), type_id)
            args.putString(getVODTYPENAME(), type_name)
            args.putInt(getVODTYPEINDEX(), typeIndex)
            theFragment.arguments = args
            return theFragment
        }

        fun getVODTYPEID(): String {
            return vodTypeIdKey
        }

        fun getVODTYPEINDEX(): String {
            return vodTypeIndexKey
        }

        fun getVODTYPENAME(): String {
            return vodTypeNameKey
        }


    }
}
