/*
 * Shows live items in a list under three tabs at the top of the screen. selType holds the chosen
 * tab, from 1 to 3, and lazyLoadData asks the view model for that type. The result comes back
 * through listLives to a LiveListObserver. Tab clicks and item clicks are handled by listener
 * objects that receive this fragment.
 */
package cn.melnoto.main.page.main.home

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.listener.LiveItemClickListener
import app.home.listener.LiveListObserver
import app.home.listener.LiveTab1ClickListener
import app.home.listener.LiveTab2ClickListener
import app.home.listener.LiveTab3ClickListener
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.LivesBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.GlideUtil

class HomeChild3Fragment : BaseVmFragment<MainViewModel>() {
    /**
     * Any value other than 1, 2 or 3 leaves all three tabs grey in setTop.
     */
    var selType : Int = 1
    var list1 = arrayListOf<LivesBean>()
    var list2 = arrayListOf<LivesBean>()
    var list3 = arrayListOf<LivesBean>()
    var list = arrayListOf<LivesBean>()
    /**
     * The adapter keeps the list object it was given here, so assigning a new list to list later
     * does not change what the adapter shows.
     */
    val adapter  = MyAdapter(list)

    companion object {
        private val typeIdKey = "type_id"
        private val typeNameKey = "type_name"
        private val typeIndexKey = "type_index"

        @JvmStatic
        fun getInstance(type_id: String, type_name: String, typeIndex: Int): HomeChild3Fragment {
            val fragment = HomeChild3Fragment()
            val bundle = Bundle()
            bundle.putString(VODTYPEID, type_id)
            bundle.putString(VODTYPENAME, type_name)
            bundle.putInt(VODTYPEINDEX, typeIndex)
            fragment.arguments = bundle
            return fragment
        }


        val VODTYPEID: String
            get() = typeIdKey
        val VODTYPEINDEX: String
            get() = typeIndexKey
        val VODTYPENAME: String
            get() = typeNameKey
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_child3
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun initView() {
        // view!! throws if this runs before the fragment's view exists or after it is destroyed.
        view!!.findViewById<LinearLayout>(R.id.ll_top1).setOnClickListener(LiveTab1ClickListener(this@HomeChild3Fragment))
        view!!.findViewById<LinearLayout>(R.id.ll_top2).setOnClickListener(LiveTab2ClickListener(this))
        view!!.findViewById<LinearLayout>(R.id.ll_top3).setOnClickListener(LiveTab3ClickListener(this))
        view!!.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(mContext)
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        adapter.setOnItemClickListener(LiveItemClickListener(this))
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Loads data for whichever tab selType holds at this moment.
        mViewModel.getLives(selType)
    }

    override fun observe(){
        // Passing the fragment as owner ties the observer to its lifecycle, so updates stop once
        // it is destroyed.
        mViewModel.listLives.observe(this, LiveListObserver(this))
    }

    // Highlights the tab matching selType, greys out the others
    fun setTop() {
        // For example, when selType is 2, tv_top2 gets text_color and tv_top1 and tv_top3 get
        // text_color_999.
        view!!.findViewById<TextView>(R.id.tv_top1).setTextColor(if (selType == 1) resources.getColor(R.color.text_color) else resources.getColor(R.color.text_color_999))
        view!!.findViewById<TextView>(R.id.tv_top2).setTextColor(if (selType == 2) resources.getColor(R.color.text_color) else resources.getColor(R.color.text_color_999))
        view!!.findViewById<TextView>(R.id.tv_top3).setTextColor(if (selType == 3) resources.getColor(R.color.text_color) else resources.getColor(R.color.text_color_999))
    }

    /**
     * Items are typed Any, and convert casts each one to LivesBean, so any other item type throws
     * a ClassCastException.
     */
    class MyAdapter(like: List<Any?>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_live, like) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            val bean = item as LivesBean
            GlideUtil.loadImage(mContext, bean.vod_pic, holder.getView(R.id.image))
            holder.setText(R.id.tv_title, bean.vod_name)
        }
    }
}
