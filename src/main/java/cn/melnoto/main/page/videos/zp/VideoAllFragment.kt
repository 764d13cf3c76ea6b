/*
 * Shows a filterable video library: a header strip of filter rows from a MultiTypeAdapter, and a
 * three-column grid of videos with feed ads mixed in. A filter click or a load-more changes the
 * filter fields or pg, then calls getData, which passes them to MainViewModel.getVodList. The
 * resulting videoAllBean LiveData and the isGet flag are handed to VideoAllDataObserver and
 * VideoListObserver, registered in observe(). Ad rows are entries in videoList with an empty
 * vod_name and vod_id 0, which setSpanSize stretches across the row. getAd fetches each ad once
 * per slot and caches it in adList for reuse.
 */
package cn.melnoto.main.page.videos.zp

import ad.base.AdMain
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.special.listeners.VideoAllDataObserver
import app.special.listeners.VideoAllNetworkClickListener
import app.special.listeners.VideoAllSearchClickListener
import app.special.listeners.VideoItemPlayClickListener
import app.special.listeners.VideoListObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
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
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.GlideUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.fragment_video_all.*

/**
 * App全部影片
 */
class VideoAllFragment : BaseVmFragment<MainViewModel>() {
    var mei_os_han = false
    lateinit var headerView: View
    lateinit var recycler: RecyclerView
    var videoType1: VideoAllTypeBean? = null
    var videoType2: VideoAllTypeBean? = null
    var videoType3: VideoAllTypeBean? = null
    var videoType4: VideoAllTypeBean? = null
    var videoType5: VideoAllTypeBean? = null
    // Feeds the filter rows in the header; it is bound to items and attached to the header's
    // recycler in initView.
    val adapter = MultiTypeAdapter()
    val items = ArrayList<Any>()
    // Passed as the list behind adapterData, so the grid and the span lookup both read videoList.
    val videoList = ArrayList<VideoAllBean.ListBean>()
    val adapterData = MyAdapter(videoList)

    //电影
    var type_title = "电影"
    var cs = "全部"

    //地区
    var area = "全部"

    //年份
    var year = "全部"

    //版本
    var version = "全部"

    //页数
    var pg = 1

    // An empty ad id turns ads off in both setSpanSize and getAd.
    var tagId: String = ""


    fun getData() {
        mViewModel.getVodList(type_title, cs, area, year, version, pg)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_all
    }

    override fun initView() {
        setHeadTitle("片库")
        setHeadTitleColor(R.color.black)
        setHeadRightImg(R.mipmap.img_search_ranking)
        headerView = View.inflate(mContext, R.layout.header_layout_home_child2, null)
        // Read before the grid is wired, because setSpanSize and getAd check tagId on every layout
        // and bind.
        tagId = AppConfig.getAdId(25)
        recycler = headerView.findViewById(R.id.recycler)

        // Because of the header, grid position p shows videoList[p - 1].
        adapterData.addHeaderView(headerView)

        // Only paging is active, through onLoadMore.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Asks for the next page with the current filters unchanged.
                pg += 1
                getData()
            }
        })


        recycler.layoutManager = LinearLayoutManager(mContext)
        adapter.register(
            VideoAllTypeBean::class.java,
            VideoAllTypeViewBinder(mContext!!, object : VideoAllTypeViewBinder.OnListener {
                // Row 0 picks the category and resets the other four filters to "全部". Rows 1 to 4
                // each replace one filter.
                override fun onClick(i: Int, title: String) {
                    when (i) {
                        0 -> {
                            type_title = title
                            cs = "全部"
                            area = "全部"
                            year = "全部"
                            version = "全部"
                        }
                        1 -> {
                            cs = title
                        }
                        2 -> {
                            area = title
                        }
                        3 -> {
                            year = title
                        }
                        4 -> {
                            version = title
                        }
                    }
                    // Any filter change starts again from page 1 and empties the accumulated list,
                    // so the new results do not mix with the old.
                    pg = 1
                    mVideoAllBean.list.clear()
                    getData()
                }
            })
        )
        adapter.items = items
        recycler.adapter = adapter

        // Three spans per row: normal items take 1, the header and ad rows take 3.
        val manager = GridLayoutManager(mContext, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return setSpanSize(position)
            }
        }

        recyclerData.layoutManager = manager
        recyclerData.adapter = adapterData

        iv_search.setOnClickListener(VideoAllSearchClickListener(this))

        // With no data cached in the view model, setting isGet lets VideoListObserver react.
        if (mViewModel.videoAllBean.value == null) {
            mViewModel.isGet.value = true
        }

        // The no-network panel shows only when the device is offline and nothing has been loaded
        // yet.
        if (!AppConfig.network && mViewModel.videoAllBean.value == null) {
            rl_no_network.visibility = View.VISIBLE
        } else {
            rl_no_network.visibility = View.GONE
        }

        // The panel is updated again on each "network" bus event. Cached data keeps it hidden even
        // while offline.
        LiveEventBus.get("network", Boolean::class.java)
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (t || mViewModel.videoAllBean.value != null) {
                        rl_no_network.visibility = View.GONE
                    } else {
                        rl_no_network.visibility = View.VISIBLE
                    }
                }
            })

        rl_no_network.setOnClickListener(VideoAllNetworkClickListener(this))
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun observe() {
        mViewModel.run {
            videoAllBean.observe(
                this@VideoAllFragment,
                VideoAllDataObserver(this@VideoAllFragment)
            )
            isGet.observe(this@VideoAllFragment, VideoListObserver(this@VideoAllFragment))
        }
    }

    override fun onActionClick() {
        super.onActionClick()
        SearchActivity.start(mContext!!, SearchActivity.SEARCH_TYPE_VIDEO)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again and still has no data, the load signal is raised again.
        if (!hidden && (mViewModel.videoAllBean.value == null)) {
            mViewModel.isGet.value = true
        }
    }

    //数据全量
    var mVideoAllBean: VideoAllBean = VideoAllBean()

    //每页加载数量（ad要加在哪个数上加载及广告显示位置）
    var pagecount = 18

    //自定义spanSize逻辑（广告占满一行）
    fun setSpanSize(position: Int): Int {
        // Without ads, only position 0 (the header) takes the whole row.
        if (TextUtils.isEmpty(tagId)) {
            if (position > 0) {
                return 1
            } else {
                return 3
            }
        } else {
            // Ads are on, so the entry behind the position is checked for the ad marker. Example:
            // position 5 checks videoList[4], and if its vod_name is empty and vod_id is 0 it gets
            // all 3 spans.
            if (position > 0 && videoList.size >= position && TextUtils.isEmpty(videoList[position - 1].vod_name) && videoList[position - 1].vod_id == 0) {
                return 3
            } else {
                return 1
            }
        }
    }

    companion object {
        fun newInstance(): VideoAllFragment {
            val fragment = VideoAllFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    inner class MyAdapter(list: ArrayList<VideoAllBean.ListBean>) :
        BaseMultiItemQuickAdapter<VideoAllBean.ListBean, BaseViewHolder>(list) {
        init {
            // 111 and 222 are the item type keys that pick the ad layout or the video layout in
            // convert.
            addItemType(111, R.layout.item_ad)//广告
            addItemType(222, R.layout.item_vod_v2)
        }

        /**
         * Loaded ads in order: ad slot n is stored at adList[n - 1].
         */
        var adList = arrayListOf<TTFeedAd>()
        /**
         * Blocks a second ad request while one is pending. It is cleared on both success and
         * error.
         */
        private var adLoading = false
        override fun convert(helper: BaseViewHolder, item: VideoAllBean.ListBean) {
            val bean = item
            if (helper.itemViewType == 111) {
                val adContainer = helper.getView<FrameLayout>(R.id.ad_all_fagment)
                getAd(adContainer, helper.layoutPosition)
            } else if (helper.itemViewType == 222) {
                GlideUtil.loadImage(helper.itemView, bean.vod_pic, helper.getView<ImageView>(R.id.image))
                helper.setText(R.id.tv_vod_name, bean.vod_name)
                helper.setText(R.id.tv_vod_remarks, bean.vod_remarks)
                helper.setText(R.id.tv_vod_msg, bean.vod_content)
                helper.itemView.setOnClickListener(VideoItemPlayClickListener(bean))
            }
        }
fun getAd(ad_fagment: FrameLayout, layoutPosition: Int){
    if (!TextUtils.isEmpty(tagId)) {
        // Maps a grid position to an ad slot. With pagecount 18, position 5 gives 5 / 19 + 1 = 1,
        // and position 19 gives 2.
        val index = layoutPosition / (pagecount+1)+1
        // Tags the container with its slot, so a late callback can tell whether the view has since
        // been recycled for another slot.
        ad_fagment.tag = index
        // Fetches a new ad only while fewer ads are cached than this slot needs. Otherwise the
        // cached ad is shown.
        if (adList.size==0||adList.size<index) {
            // A recycled container can still hold an earlier ad view, so it is emptied before the
            // new ad is attached. No second request starts while one is in flight.
            if (ad_fagment.childCount>0){
                ad_fagment.removeAllViews()
            }
            if (adLoading) return
            adLoading = true
            AdMain.showFeedAd(mContext,tagId,object : TTAdNative.FeedAdListener {
                override fun onError(p0: Int, p1: String?) {
                    adLoading = false
                    LogUtils.e("msg--${p1}  code${p0}VideoAllFragment")
                }
                override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                    adLoading = false
                    if(list.isNullOrEmpty()){
                        LogUtils.e("获取的广告为null","个人中心")
                        return
                    }
                    val ad = list[0]
                    adList.add(ad)
                    // Attaches the ad only if the container still stands for this slot and the new
                    // ad is the one at this slot's index.
                    if (ad_fagment.tag == index && adList.size == index) {
                        AdMain.showExpressView(activity, ad, ad_fagment)
                    }
                }
            })
        }else{
            // Reuses the cached ad for this slot, so rebinding does not start a new request.
            AdMain.showExpressView(activity, adList[index-1], ad_fagment)
        }

    }

}
    }

}
