/*
 * Builds the first search page: a flowing list of local history and a two-column grid of hot
 * items, where a tap on either records the term and starts a search through SearchViewModel.
 * observe routes three ViewModel streams to listener classes holding this fragment. initView also
 * loads a native ad into the page, limited by startAdTime and released in onDestroy.
 */
package cn.melnoto.main.page.search

import androidx.recyclerview.widget.GridLayoutManager
import app.search.listener.ClearHistoryClickListener
import app.search.listener.HotSearchObserver
import app.search.listener.LocalSearchObserver
import app.search.listener.RecommendObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.search.adapter.SearchHistoryAdapter
import cn.melnoto.main.page.search.adapter.SearchHotAdapter
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADNativeExpressAd
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvovel.base.bean.SearchBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.AdConfig
import com.welvovel.base.util.UIUtils
import kotlinx.android.synthetic.main.fragment_search_hot.*

class SearchHotFragment : BaseVmFragment<SearchViewModel>() {

    var mLocalAdapter = SearchHistoryAdapter()
    var mHotAdapter = SearchHotAdapter()
    var adexpressnativAd: ADNativeExpressAd? = null
    // Time in milliseconds of the last ad load. Starting at 0 lets the first initView load.
    var startAdTime:Long=0
    var hy1 = 1
    var hy2 = 1

    override fun viewModelClass() = SearchViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_search_hot

    override fun initView() {
        rv_history.layoutManager = FlexboxLayoutManager(mContext)
        rv_history.adapter = mLocalAdapter
        mLocalAdapter.setOnItemClickListener { adapter, view, position ->
            var key = adapter.getItem(position) as String
            mViewModel.addLocalSearch(key)
            mViewModel.startSearch(key)
        }

        rv_hot.layoutManager = GridLayoutManager(mContext, 2)
        rv_hot.adapter = mHotAdapter
        mHotAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as SearchBean
            // Hot items are searched by their vod_name.
            mViewModel.addLocalSearch(bean.vod_name)
            mViewModel.startSearch(bean.vod_name)
        }
        iv_seek_clear_history.setOnClickListener(ClearHistoryClickListener(this))
      // load the native ad at most once every five minutes
      if (System.currentTimeMillis()-startAdTime-(5*1*60000)>0){
          // Reaching here means more than 300000 ms (5*1*60000) have passed since the last load.
          // This always holds on the first pass, because startAdTime starts at 0.
          startAdTime=System.currentTimeMillis()
          val params = ADMParams.Builder()
              .slotId(AdConfig.testnative)
              .width(UIUtils.getScreenWidthInPx(activity))
              .build()
          // Any earlier ad is destroyed before the new one replaces it.
          adexpressnativAd?.destory()
          adexpressnativAd = ADNativeExpressAd(activity, params, SearchAdListener(this))
          adexpressnativAd!!.loadAD()
      }
    }

    override fun observe() {
        mViewModel.run {
            localsearch.observe(this@SearchHotFragment, LocalSearchObserver(this@SearchHotFragment))
            hotsearchBook.observe(this@SearchHotFragment, HotSearchObserver(this@SearchHotFragment))
            hotsearch.observe(this@SearchHotFragment, RecommendObserver(this@SearchHotFragment))

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current ad when the fragment goes away.
        adexpressnativAd?.destory()
    }

    companion object{
    const val defaultIndex=0
}

}
