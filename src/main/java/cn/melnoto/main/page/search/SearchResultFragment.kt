/*
 * Shows search results in a list, sends a tapped result to the video player or to a comic or novel
 * detail screen, and may place one feed ad in a container on the page. initView sets up the list,
 * the tap handling and the ad request. observe then connects three observers to the shared
 * SearchViewModel: one for the video results, one for the book results and one for the search
 * state. A tap first stops a running search and then branches on the view model's search type. A
 * book tap looks up the book in the local database, or inserts it, on an IO coroutine before
 * opening its detail screen.
 */
package cn.melnoto.main.page.search

import ad.base.AdMain
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.listener.SearchResultAdapterObserver
import app.search.listener.SearchResultListObserver
import app.search.listener.SearchResultStateObserver
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.book.book_dp.BookManager
import cn.melnoto.main.page.main.found.book.comics.ComicsInfoActivity
import cn.melnoto.main.page.main.found.book.novel.NovelInfoActivity
import cn.melnoto.main.page.search.adapter.SearchResultAdapter
import cn.melnoto.main.page.search.searchmanager.Book
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.SearchResultBean
import com.welvovel.base.ui.BaseVmFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 搜索界面
 */
class SearchResultFragment : BaseVmFragment<SearchViewModel>() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the time in milliseconds of the last ad request. Because it starts at 0, the first
     * check in initView passes whenever an ad id is set.
     */
    var startAdTime = DEFAULT_VALUE.toLong()

    /**
     * Runs the coroutines that read and write the book database on a tap, so those queries stay
     * off the main thread.
     */
    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    var mResultAdapter = SearchResultAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }

    override fun initView() {
        mResultAdapter.setHeaderAndEmpty(true)
        mResultAdapter.emptyView = layoutInflater.inflate(R.layout.base_empty_view, null, false)
        view?.findViewById<RecyclerView>(R.id.rv_result)!!.setLayoutManager(LinearLayoutManager(mContext))
        view?.findViewById<RecyclerView>(R.id.rv_result)!!.setAdapter(mResultAdapter)
        mResultAdapter.setOnItemClickListener { adapter, view, position ->
            val value = mViewModel.mSearchState.value
            if (value != null && value == SearchViewModel.SEARCH_STATE_START) {
                mViewModel.stopSearch(false)
            }
            // The item class depends on the search type: video searches fill the adapter with
            // SearchResultBean, and comic and novel searches fill it with Book. The casts below
            // rely on this, and any other type does nothing.
            val searchType: Int = mViewModel.mSearchType
            if (searchType == SearchActivity.SEARCH_TYPE_VIDEO) {
                val bean = adapter.getItem(position) as SearchResultBean
                PlayerActivityConfig.startBySearchResult(bean.vod_id)
            } else if (searchType == SearchActivity.SEARCH_TYPE_CARTOON) {
                CoroutineScope(coroutineContext).launch {
                    val book = adapter.getItem(position) as Book
                    // The flag is set before the lookup or insert, so a newly stored row records
                    // the book as a comic.
                    book.novel = false
                    val bookVo = BookManager.db.bookDao()
                    // A stored book is matched on name, author and source. If none matches, this
                    // one is inserted and read back, so the detail screen always gets the stored
                    // record.
                    val bookBase =
                        bookVo.get(book.name, book.author, book.source)
                    if (bookBase != null) {
                        ComicsInfoActivity.start(mContext, bookBase)
                    } else {
                        bookVo.insert(book)
                        ComicsInfoActivity.start(
                            mContext,
                            bookVo.get(book.name, book.author, book.source)
                        )
                    }
                }
            } else if (searchType == SearchActivity.SEARCH_TYPE_NOVEL) {
                CoroutineScope(coroutineContext).launch {
                    val book = adapter.getItem(position) as Book
                    // This follows the same flow as the comic branch, but it marks the book as a
                    // novel and opens the novel detail screen.
                    book.novel = true
                    val bookVo = BookManager.db.bookDao()
                    val bookBase =
                        bookVo.get(book.name, book.author, book.source)
                    if (bookBase != null) {
                        NovelInfoActivity.start(mContext, bookBase)
                    } else {
                        bookVo.insert(book)
                        NovelInfoActivity.start(
                            mContext,
                            bookVo.get(book.name, book.author, book.source)
                        )
                    }
                }
            }
        }
        // An ad is requested only when an id is configured for 25 and more than 5 * 60 * 1000 ms,
        // five minutes, have passed since the last request. For example, with startAdTime at 0 the
        // first call passes, and a second initView on the same instance within five minutes skips
        // the ad.
        if (!TextUtils.isEmpty(AppConfig.getAdId(25)) && System.currentTimeMillis() - startAdTime - 5 * 60 * 1000 > 0){
            // The time is recorded when the request is sent, not when an ad arrives, so a failed
            // load also starts the five-minute wait.
            startAdTime = System.currentTimeMillis()
            AdMain.showFeedAd(mContext, AppConfig.getAdId(25), object:TTAdNative.FeedAdListener{
                override fun onError(code: Int, msg: String?) {
                    LogUtils.e("msg--$msg"+"  code"+code+"视频详情信息流-中")
                }

                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    if (ads != null && ads.isNotEmpty()){
                        // Only the first returned ad is shown.
                        val ad = ads[0]
                        // The load callback can arrive after the user has left, so nothing is
                        // shown when the activity is gone or finishing or when the container is
                        // not in the view.
                        if (activity != null && activity?.isFinishing != true){
                            if (view?.findViewById<FrameLayout>(R.id.search_result_container) != null) {
                                AdMain.showExpressView(activity, ad, view?.findViewById<FrameLayout>(R.id.search_result_container)!!)
                            }
                        }
                    }else{
                        LogUtils.e("获取的广告为null", "搜索结果信息流-中")
                    }
                }
            })
        }
    }

    override fun observe() {
        // Each LiveData gets its own observer built with this fragment, and all three stop with
        // the fragment's lifecycle.
        mViewModel.searchresult.observe(this, SearchResultListObserver(this))
        mViewModel.searchbookresult.observe(this, SearchResultAdapterObserver(this))
        mViewModel.mSearchState.observe(this, SearchResultStateObserver(this))
    }

    override fun viewModelClass() = SearchViewModel::class.java
}
