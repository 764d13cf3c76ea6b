/*
 * Shows a two-column grid of recommended names and passes taps to SearchTapHotItemClickListener.
 * newInstance reduces the recommend list to its vod_name strings under the "recommend" argument,
 * and initView reads them back into the adapter. A fragment built with the constructor alone has
 * no such argument.
 */
package cn.melnoto.main.page.search

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.listener.SearchTapHotItemClickListener
import cn.melnoto.main.R
import cn.melnoto.main.page.search.adapter.SearchHotAdapter2
import com.welvovel.base.bean.SearchBean
import com.welvovel.base.ui.BaseVmFragment

class SearchTapFragment(private val layoutId: Int = R.layout.fragment_search_tap) : BaseVmFragment<SearchViewModel>() {

    var mHotAdapter: SearchHotAdapter2 = SearchHotAdapter2()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        view?.findViewById<RecyclerView>(R.id.listview)!!
            .layoutManager = GridLayoutManager(mContext, 2)
        val stringArrayList = arguments?.getStringArrayList("recommend")
        mHotAdapter.setNewData(stringArrayList)
        view?.findViewById<RecyclerView>(R.id.listview)!!.adapter = mHotAdapter
        mHotAdapter.setOnItemClickListener(SearchTapHotItemClickListener(this))
    }

    /**
     * There is nothing to observe, because the data arrives only through the arguments.
     */
    override fun observe() {

    }

    override fun viewModelClass() = SearchViewModel::class.java

    override fun isActivityMode(): Boolean {
        return true
    }

    companion object {
        fun newInstance(recommend: MutableList<SearchBean>): SearchTapFragment {
            val fragment = SearchTapFragment()
            val args = Bundle()
            val arrayList = arrayListOf<String>()
            // Only each vod_name is kept, since the Bundle stores a plain string list. Order and
            // duplicates stay as given.
            recommend.forEach {
                arrayList.add(it.vod_name)
            }
            args.putStringArrayList("recommend", arrayList)
            fragment.arguments = args
            return fragment
        }
    }
}
