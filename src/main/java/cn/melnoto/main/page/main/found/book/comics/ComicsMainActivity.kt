/*
 * Fragment that shows the comics home list in one RecyclerView through a MultiTypeAdapter.
 * initView registers a binder for each item type, and lazyLoadData asks the view model for data.
 * observe() turns each comicsMianBean value into a banner item followed by its list entries.
 * getInstance passes the type arguments in a Bundle.
 */
package cn.melnoto.main.page.main.found.book.comics

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.found.book.viewbinder.BannerViewBinder
import cn.melnoto.main.page.main.found.book.viewbinder.TypeViewBinder
import cn.melnoto.main.page.main.home.HomeChildFragment
import cn.melnoto.main.page.search.SearchActivity

import com.drakeet.multitype.MultiTypeAdapter
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.ui.BaseVmFragment

class ComicsMainActivity : BaseVmFragment<MainViewModel>() {

    var bannerViewBinder: BannerViewBinder?= null
    var type_index:Int = 0

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_novel_main
    }

    override fun initView() {
        // Falls back to 0 when the key is absent, but the !! throws if the fragment was given no
        // arguments at all.
        type_index       = arguments?.getInt(HomeChildFragment.VODTYPEINDEX,0)!!
        adapter.items    = items
        bannerViewBinder = BannerViewBinder(mContext,SearchActivity.SEARCH_TYPE_CARTOON)
        // Whole NovelMianBean objects render as the banner and their ListBean entries as type
        // rows, so both binders must be registered before any items arrive.
        adapter.register(NovelMianBean::class.java, bannerViewBinder!!)
        adapter.register(NovelMianBean.ListBean::class.java, TypeViewBinder(mContext!!,SearchActivity.SEARCH_TYPE_CARTOON,mViewModel))
        view?.findViewById<RecyclerView>(R.id.recycler)!!.layoutManager = LinearLayoutManager(mContext)
        view?.findViewById<RecyclerView>(R.id.recycler)!!.adapter = adapter

    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        mViewModel.getCartoonMian()

    }

    override fun observe() {
        mViewModel.comicsMianBean.observe(this){
            it?.let {
                items.add(it)
                // Each emission appends the bean first and then each entry, and the !! throws on a
                // null list or entry. Items is never cleared here, so a second emission adds a
                // second set.
                it.list!!.onEach {
                    items.add(it!!)
                }
                adapter.notifyDataSetChanged()

            }
        }

    }

    companion object {

        val VODTYPEID   = "type_id"
        val VODTYPENAME = "type_name"
        val VODTYPEINDEX = "type_index"

        @JvmStatic
        fun getInstance(type_id: String,type_name: String,typeIndex:Int): ComicsMainActivity {
            val activity = ComicsMainActivity()
            val bundle = Bundle()
            bundle.putString(VODTYPEID, type_id)
            bundle.putString(VODTYPENAME, type_name)
            bundle.putInt(VODTYPEINDEX, typeIndex)
            activity.arguments = bundle
            return activity
        }
    }

    val adapter : MultiTypeAdapter = MultiTypeAdapter()
    private val items = arrayListOf<Any>()

}
