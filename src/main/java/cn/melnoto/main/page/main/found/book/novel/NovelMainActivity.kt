/*
 * Shows the novel landing page as a fragment: a banner row followed by one row per list section,
 * drawn through a multi-type adapter. initView wires the adapter to a shared items list,
 * lazyLoadData asks the view model for the page data, and observe appends each non-null result to
 * that list before notifying the adapter.
 */
package cn.melnoto.main.page.main.found.book.novel

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.found.book.viewbinder.BannerViewBinder
import cn.melnoto.main.page.main.found.book.viewbinder.TypeViewBinder
import cn.melnoto.main.page.main.home.HomeChildFragment
import cn.melnoto.main.page.search.SearchActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.ui.BaseVmFragment
import kotlinx.android.synthetic.main.activity_novel_main.*

class NovelMainActivity : BaseVmFragment<MainViewModel>() {
    companion object {
        val VODTYPEID = "type_id"
        val VODTYPENAME = "type_name"
        val VODTYPEINDEX = "type_index"

        @JvmStatic
        fun getInstance(type_id: String, type_name: String, typeIndex: Int): NovelMainActivity {
            val fragment = NovelMainActivity();
            var bundle = Bundle()
            bundle.putString(VODTYPEID, type_id)
            bundle.putString(VODTYPENAME, type_name)
            bundle.putInt(VODTYPEINDEX, typeIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    val adapter = MultiTypeAdapter()

    // Handed to the adapter by reference in initView, so the observer can add rows by mutating
    // this list directly.
    private val items: MutableList<Any> = ArrayList()

    var type_index = 0

    override fun getLayoutId() = R.layout.activity_novel_main

    override fun viewModelClass() = MainViewModel::class.java

    override fun initView() {
        type_index = arguments?.getInt(HomeChildFragment.VODTYPEINDEX, 0)!!;

        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        adapter.items = this.items
        // Each row's class picks its binder: the whole bean draws as the banner, and each ListBean
        // draws as a section.
        adapter.register(NovelMianBean::class.java, BannerViewBinder(mContext,SearchActivity.SEARCH_TYPE_NOVEL))
        adapter.register(NovelMianBean.ListBean::class.java, TypeViewBinder(mContext!!,SearchActivity.SEARCH_TYPE_NOVEL,mViewModel))
        recycler.layoutManager = LinearLayoutManager(mContext)
        recycler.adapter = adapter
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getBookMian()
    }

    override fun observe() {
        mViewModel.novelMianBean.observe(this, Observer {
            if (it != null) {
                // the banner entry comes first, followed by one entry per list section
                items.add(it)
                var list = it.list!!
                // Rows are appended, not replaced: with three sections on an empty list, items
                // becomes the bean at 0 and the sections at 1 to 3.
                for (item in list) {
                    items.add(item!!)
                }
                adapter.notifyDataSetChanged();
            }
        })
    }
}
