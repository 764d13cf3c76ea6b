/*
 * Shows one category of books or cartoons as a four-column grid, with colors and the category
 * chosen by whoever calls start(). initView copies the cid and type extras into the view model and
 * applies the colors. initData asks the view model to fetch, and observe fills the title,
 * description and grid whenever typeBookListsBean emits. Tapping a cell opens SearchActivity with
 * that cell's name and the same type.
 */
package cn.melnoto.main.page.main.found.book

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melnoto.main.R
import cn.melnoto.main.page.search.SearchActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.GlideUtil

class BookTypeListActivity : BaseVmActivity<BookTypeListViewModel>() {


    override fun getLayoutId(): Int = R.layout.activity_book_type_list

    override fun getLightMode(): Boolean = true

    override fun initData() {
        mViewModel.getHomeVodTypeData()
    }

    override fun initView() {
        // Without extras, cid falls back to 0 and type to 2, which equals SEARCH_TYPE_NOVEL, so
        // the book endpoint is used.
        mViewModel.cid = intent.getIntExtra("cid",0)
        mViewModel.type = intent.getIntExtra("type", 2)
        setHeadTitle("")
        setBackIsWhite(true)
        // color2 and color3 are treated as color resource ids and resolved through resources,
        // while color is used directly as a background resource.
        setBackImageDrawable(resources.getColor(intent.getIntExtra("color2",0)))
        findViewById<RelativeLayout>(R.id.rl_main).setBackgroundResource(intent.getIntExtra("color",0))
        findViewById<TextView>(R.id.type_title2).setTextColor(resources.getColor(intent.getIntExtra("color2",0)))
        findViewById<TextView>(R.id.tv_book_type_msg2).setTextColor(resources.getColor(intent.getIntExtra("color3",0)))
    }

    override fun observe() {
        super.observe()
        mViewModel.typeBookListsBean.observe(this@BookTypeListActivity) {
            findViewById<TextView>(R.id.type_title2).setText(it.title)
            findViewById<TextView>(R.id.tv_book_type_msg2).setText(it.desc)
            // Each emission builds a fresh layout manager and adapter, replacing whatever the grid
            // showed before.
            findViewById<RecyclerView>(R.id.recycler).setLayoutManager(GridLayoutManager(this@BookTypeListActivity, 4))
            val myAdapter = MyAdapter(it.list!!)
            // The search reuses the view model's type, so novel lists search novels and cartoon
            // lists search cartoons.
            myAdapter.setOnItemClickListener { adapter, view, position ->
                SearchActivity.start(this@BookTypeListActivity,mViewModel.type,myAdapter.getItem(position)?.name!!)
            }
            findViewById<RecyclerView>(R.id.recycler).setAdapter(myAdapter)
        }
    }

    override fun viewModelClass(): Class<BookTypeListViewModel> = BookTypeListViewModel::class.java

    /**
     * Each cell loads the item's image through GlideUtil and shows its name.
     */
    class MyAdapter(list: List<NovelMianBean.BannerListBean>) : BaseQuickAdapter<NovelMianBean.BannerListBean, BaseViewHolder>(R.layout.item_book3, list) {
        override fun convert(helper: BaseViewHolder, item: NovelMianBean.BannerListBean) {
            GlideUtil.loadImage(helper.itemView, item.image, helper.getView(R.id.image))
            helper.setText(R.id.tv_vod_name,item.name)
        }
    }

    companion object{
        /**
         * The type passed to start() is compared against SEARCH_TYPE_NOVEL in the view model to
         * pick which list endpoint to call.
         */
        val SEARCH_TYPE_NOVEL = 2
        val SEARCH_TYPE_CARTOON = 3
        fun start(context: Context, type:Int,cid: Int,color:Int,color2:Int,color3:Int) {
            val starter = Intent(context, BookTypeListActivity::class.java)
            starter.putExtra("type", type)
            starter.putExtra("cid", cid)
            starter.putExtra("color", color)
            starter.putExtra("color2", color2)
            starter.putExtra("color3", color3)
            context.startActivity(starter)
        }
    }

}
