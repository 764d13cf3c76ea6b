/*
 * Shows a paged, filterable grid of videos with feed ads placed between them. A header view holds
 * a second list of filter rows, and clicking a row entry updates the matching filter field and
 * reloads from page 1. The main grid, recyclerData, is driven by MyAdapter over list. It uses
 * three columns, and setSpanSize lets the header and placeholder rows span the full width.
 * initData sends the current filters and page to mViewModel.getVodList, and results come back
 * through the VideoListObserver registered in observe. Load-more raises pg and calls initData
 * again with the same filters.
 */
package cn.melnoto.main.page.videos

import ad.base.AdMain
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.list.VideoDetailClickListener
import app.video.list.VideoItemClickListener
import app.video.list.VideoListObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.search.SearchActivity
import cn.melnoto.main.page.videos.viewbinder.VideoAllTypeViewBinder
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.VideoAllBean
import com.welvovel.base.bean.VideoAllTypeBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.GlideUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_video_all.*

class VideoAllActivity : BaseVmActivity<VideoAllViewModel>() {
    // Intent extra keys shared by start and initData; KEY_TYPE is declared here but start never
    // writes it.
    companion object {
        const val KEY_TYPE = "type_id"
        const val KEY_AREA = "area"
        const val KEY_YEAR = "year"
        const val KEY_CS = "cs"
        const val HAN_OS_MEI = "mei_os_han"
        const val KEY_TYPE_TITLE = "type_title"
        /**
         * An empty cs, area or year is replaced with the literal "全部" before it is stored.
         * type_title is passed through unchanged, and the flag stored under HAN_OS_MEI is always
         * false.
         */
        fun start(context: Context?,cs: String,area: String,year: String,type_title: String) {
            val intent = Intent(context, VideoAllActivity::class.java)
            intent.putExtra(KEY_CS, if (TextUtils.isEmpty(cs)) "全部" else cs)
            intent.putExtra(KEY_AREA, if (TextUtils.isEmpty(area)) "全部" else area)
            intent.putExtra(KEY_YEAR, if (TextUtils.isEmpty(year)) "全部" else year)
            intent.putExtra(HAN_OS_MEI, false)
            intent.putExtra(KEY_TYPE_TITLE, type_title)
            context?.startActivity(intent)
        }
    }
    private lateinit var headerView:View
    var mei_os_han = false
    private lateinit var recycler: RecyclerView
    var videoType1: VideoAllTypeBean? = null
    var videoType2: VideoAllTypeBean? = null
    var videoType3: VideoAllTypeBean? = null
    var videoType4: VideoAllTypeBean? = null
    var videoType5: VideoAllTypeBean? = null
    // Adapter for the filter rows inside the header; its only registered type is VideoAllTypeBean,
    // rendered by VideoAllTypeViewBinder.
    val adapter = MultiTypeAdapter()
    val items = ArrayList<Any>()
    //填充影视数据
    val list = ArrayList<VideoAllBean.ListBean>()
    // Built over the same list instance that setSpanSize reads, so span decisions follow the
    // adapter's current data.
    val adapterData = MyAdapter(list)
    var mVideoAllBean = VideoAllBean()

    override fun getLayoutId(): Int {
        return R.layout.activity_video_all
    }

    var type_title:String = ""
    var cs:String = ""
    var area:String = ""
    var year:String = ""
    // Unlike the other filters, version is never read from the intent; it is changed only by
    // filter row 4.
    var version = "全部"
    // Page number sent to getVodList. It starts at 1, load-more increments it and any filter click
    // resets it to 1.
    var pg = 1
    override fun initData() {
        // Each filter is taken from the intent only while it is still empty. Values set by a
        // filter click therefore survive the repeated initData calls from load-more and filter
        // changes.
        if (TextUtils.isEmpty(type_title)) type_title = intent.getStringExtra(KEY_TYPE_TITLE).toString()
        if (TextUtils.isEmpty(cs)) cs = intent.getStringExtra(KEY_CS).toString()
        if (TextUtils.isEmpty(area)) area = intent.getStringExtra(KEY_AREA).toString()
        if (TextUtils.isEmpty(year)) year = intent.getStringExtra(KEY_YEAR).toString()
        mei_os_han = intent.getBooleanExtra(HAN_OS_MEI, false)
        setHeadTitle("片库")
        mViewModel.getVodList(type_title,cs,area,year,version,pg)
    }

    var tagId = ""
    // Used by getAd as the number of items in each ad block. Each block spans pagecount + 1
    // positions.
    var pagecount = 18
    override fun initView() {
        headerView = View.inflate(mContext,R.layout.header_layout_home_child2,null)
        // An empty ad id turns off both ad loading in getAd and the full-width placeholder spans
        // in setSpanSize.
        tagId = AppConfig.getAdId(25)
        recycler = headerView.findViewById<RecyclerView>(R.id.recycler)
        adapterData.addHeaderView(headerView)
        setHeadTitle("片库")
        setHeadTitleColor(R.color.text_color)
        setBackIsWhite(false)
        setHeadRightImg(R.mipmap.img_search_ranking)
        // Only the load-more gesture is active; pull-to-refresh is disabled and its callback is
        // empty.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pg++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

            }
        })
        recycler.layoutManager = LinearLayoutManager(mContext)
        adapter.register(VideoAllTypeBean::class.java, VideoAllTypeViewBinder(mContext!!,object :VideoAllTypeViewBinder.OnListener{
            override fun onClick(i: Int, title: String) {
                // Row 0 picks a new type and resets every other filter to "全部". Rows 1 to 4
                // replace a single filter each.
                when (i) {
                    0 -> {
                        type_title = title
                        cs = "全部"
                        area = "全部"
                        year = "全部"
                        version = "全部"
                    }
                    1 -> cs = title
                    2 -> area = title
                    3 -> year = title
                    4 -> version = title
                }
                // A filter change restarts paging at page 1 and empties mVideoAllBean.list before
                // the reload.
                pg = 1
                mVideoAllBean.list.clear()
                initData()
            }
        }))
        adapter.items = items
        recycler.adapter = adapter

        // The grid has three columns, so a span of 3 fills a whole row and a span of 1 takes one
        // cell.
        val manager = GridLayoutManager(mContext, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return setSpanSize(position)
            }
        }
        recyclerData.layoutManager = manager
        recyclerData.adapter = adapterData
        adapterData.setOnItemClickListener(VideoItemClickListener(this))
    }
    // Position 0 is the header, so the data item for position p is list[p - 1]. With an ad id set,
    // position 5 whose list[4] has an empty vod_name and a vod_id of 0 returns 3 and fills the
    // row. A normal item there returns 1.
    fun setSpanSize(position: Int): Int {
        // Without an ad id, only the header spans the full row.
        if (TextUtils.isEmpty(tagId)) {
            if (position > 0) {
                return 1
            } else {
                return 3
            }
        }
        if (position > 0 ){
            if (list.size >= position){
                if (TextUtils.isEmpty(list[position-1].vod_name) && list[position-1].vod_id == 0) {
                    return 3
                }
            }
        }
        return 1
    }
    override fun getLightMode(): Boolean {
        return true
    }

    // View type 111 inflates the ad layout and 222 inflates the video card. adList caches one
    // loaded feed ad per ad slot, in slot order.
    inner class MyAdapter(list: ArrayList<VideoAllBean.ListBean>) : BaseMultiItemQuickAdapter<Any?, BaseViewHolder>(list) {
        init {
            addItemType(111, R.layout.item_ad)
            addItemType(222, R.layout.item_vod_v2)
        }
        var adList = ArrayList<TTFeedAd>();
        private var adLoading = false
        override fun convert(helper: BaseViewHolder, item: Any?) {
            // Every item, ad rows included, is cast to VideoAllBean.ListBean. Ad rows reuse that
            // type and only read their position.
            item as VideoAllBean.ListBean
            if (helper.itemViewType == 111) {
                val adAllFagment = helper.getView<FrameLayout>(R.id.ad_all_fagment)
                getAd(adAllFagment,helper.layoutPosition)
            } else if (helper.itemViewType == 222) {
                GlideUtil.loadImage(
                    helper.itemView,
                    item.vod_pic,
                    helper.getView<ImageView>(R.id.image)
                )
                helper.setText(R.id.tv_vod_name, item.vod_name)
                helper.setText(R.id.tv_vod_remarks, item.vod_remarks)
                helper.setText(R.id.tv_vod_msg, item.vod_content)
                helper.itemView.setOnClickListener(VideoDetailClickListener(item))
            }
        }
        /**
         * Ads are loaded one at a time: adLoading blocks a second request while one is in flight,
         * and either callback clears it.
         */
        fun getAd(container: FrameLayout, layoutPosition: Int){
            if (!TextUtils.isEmpty(tagId)){
                // Maps a row position to a 1-based ad slot. With pagecount 18, positions 0 to 18
                // give slot 1, 19 to 37 give slot 2, and 40 gives slot 3.
                val i = (layoutPosition / (pagecount + 1)) +1
                // A slot whose ad is not yet cached clears the container and, unless a request is
                // already in flight, requests a new feed ad. Only the first ad returned is kept and
                // appended to adList.
                container.tag = i
                if (adList.size == 0 || adList.size < i) {
                    if (container.childCount > 0)  container.removeAllViews()
                    if (adLoading) return
                    adLoading = true
                    AdMain.showFeedAd(mContext, tagId,object : TTAdNative.FeedAdListener {
                        override fun onError(code: Int, msg: String?) {
                            adLoading = false
                            LogUtils.e("msg--$msg  code${code}VideoAllActivity")
                        }
                        override fun onFeedAdLoad(ad: MutableList<TTFeedAd>?) {
                            adLoading = false
                            if (ad.isNullOrEmpty() || ad.size == 0) {
                                LogUtils.e("获取的广告为null", "个人中心")
                            }else{
                                val mTTAd = ad[0]
                                adList.add(mTTAd)
                                // The ad is shown only if this container still carries the
                                // requested slot tag and the new ad is exactly that slot's entry.
                                // If adList held one ad and slot 3 was requested, the size becomes
                                // 2 after the add, so nothing is shown.
                                if (container.tag == i && adList.size == i) {
                                    AdMain.showExpressView(this@VideoAllActivity,mTTAd,container)
                                }
                            }
                        }
                    })
                }else{
                    // Slot i reuses the ad cached at index i - 1, so scrolling back to a slot does
                    // not start a new request.
                    val mTTAd = adList[i-1]
                    AdMain.showExpressView(this@VideoAllActivity,mTTAd,container)
                }
            }
        }

    }

    override fun observe() {
        super.observe()
        // List results reach the screen only through this observer on videoAllBean; initData only
        // starts the request.
        mViewModel.videoAllBean.observe(this,VideoListObserver(this))
    }

    override fun onActionClick() {
        super.onActionClick()
        SearchActivity.start(mContext!!,SearchActivity.SEARCH_TYPE_VIDEO)
    }

    override fun viewModelClass(): Class<VideoAllViewModel> {
        return VideoAllViewModel::class.java
    }

}
