/*
 * Shows the detail list of one topic: a header with cover, title, back and collect buttons sits
 * above a list of videos. start() puts the title, id and picture into the intent. initView
 * inflates the header, wires its clicks and attaches it to the adapter. initData reads the extras,
 * fills the header and asks VideoAllViewModel for the list by numeric id. observe routes
 * specialDetailBean and mFavStatus to their observer classes. initData writes to header views that
 * initView assigns, so initView must run first, or the lateinit access throws
 * UninitializedPropertyAccessException.
 */
package cn.melnoto.main.page.videos.zp

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.special.listeners.SpecialBackClickListener
import app.special.listeners.SpecialCollageClickListener
import app.special.listeners.SpecialCollageObserver
import app.special.listeners.SpecialDetailItemClickListener
import app.special.listeners.SpecialDetailObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.videos.VideoAllViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.SpecialDetailBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.GlideUtil

class SpecialDetailActivity : BaseVmActivity<VideoAllViewModel>() {
    var pg = 1
    var isCollageId = ""
    var tittle = ""
    var id = ""
    var pic = ""

    companion object {
        const val KEY_TOPIC_ID = "topic_id"
        const val KEY_TOPIC_PIC = "topic_pic_slide"
        const val KEY_TOPIC_TITLE = "topic_title"
        /**
         * Extras are stored under the KEY_TOPIC_* constants that initData reads back.
         */
        fun start(context: Context, tittle: String, id: String,pic:String) {
            val intent = Intent(context, SpecialDetailActivity::class.java)
            intent.putExtra(KEY_TOPIC_TITLE, tittle)
            intent.putExtra(KEY_TOPIC_ID, id)
            intent.putExtra(KEY_TOPIC_PIC, pic)
            context.startActivity(intent)
        }
    }

    /**
     * dataList is created before the adapter so it can be handed to MyAdapter as its data list.
     */
    val dataList = arrayListOf<SpecialDetailBean.InfoBean.DataBean>()
    val adapter = MyAdapter(dataList)


    override fun getLayoutId(): Int {
        return R.layout.activity_special_detail
    }

    override fun initData() {
        // getStringExtra returns null for a missing extra, and toString() then yields the text
        // "null" instead of failing here.
        tittle = intent.getStringExtra(KEY_TOPIC_TITLE).toString()
        id = intent.getStringExtra(KEY_TOPIC_ID).toString()
        pic = intent.getStringExtra(KEY_TOPIC_PIC).toString()
        mSpecialTittle.text = tittle
        GlideUtil.loadImage(this, pic,ivHead,GlideUtil.videoCoverCornerOption)
        // toInt() throws NumberFormatException unless id is a plain decimal number, including when
        // the extra was missing and became "null".
        mViewModel.getSpecialDetailList(id.toInt())
    }


    lateinit var headerView: View
    lateinit var ivBack: ImageView
    lateinit var ivHead: ImageView
    lateinit var ivCollage: ImageView
    lateinit var mSpecialTittle: TextView
    lateinit var collageNum: TextView
    override fun initView() {
        // The header is inflated without a parent, so the layout_* attributes on its root are not
        // applied.
        headerView = View.inflate(mContext, R.layout.head_special_detail, null)
        ivBack = headerView.findViewById(R.id.iv_back_head)
        ivHead = headerView.findViewById(R.id.iv_special_head)
        ivCollage = headerView.findViewById(R.id.iv_collage)
        mSpecialTittle = headerView.findViewById(R.id.tv_special_tittle)
        collageNum = headerView.findViewById(R.id.tv_collage_num)

        ivBack.setOnClickListener(SpecialBackClickListener(this))
        ivCollage.setOnClickListener(SpecialCollageClickListener(this))

        // With the header added, adapter positions include the header, so list item positions are
        // offset by the header count.
        adapter.addHeaderView(headerView)
        findViewById<RecyclerView>(R.id.rv_special_detail).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rv_special_detail).adapter = adapter
        adapter.setOnItemClickListener(SpecialDetailItemClickListener(this))
    }


    override fun observe() {
        // The base observers are registered first, then the detail list and favourite status are
        // routed to their observers.
        super.observe()
        mViewModel.specialDetailBean.observe(this, SpecialDetailObserver(this))
        mViewModel.mFavStatus.observe(this, SpecialCollageObserver(this))

    }


    class MyAdapter(
        list: ArrayList<SpecialDetailBean.InfoBean.DataBean>
    ) : BaseQuickAdapter<SpecialDetailBean.InfoBean.DataBean, BaseViewHolder>(R.layout.item_search_result, list) {
        public override fun convert(helper: BaseViewHolder, item: SpecialDetailBean.InfoBean.DataBean) {
            // Each row shows the title, actor, remarks and one line of details, with the summary
            // and play views hidden, because setGone(id, false) sets them to GONE.
            GlideUtil.loadImage(mContext, item.getVod_pic(), helper.getView(R.id.iv_cover), GlideUtil.videoCoverCornerOption)
            helper.setText(R.id.tv_title, item.getVod_name())
                .setText(R.id.tv_athor, item.getVod_actor())
                .setGone(R.id.tv_summary, false)
                .setText(R.id.tv_all, item.getVod_remarks())
                .setText(R.id.tv_address, "${item.getVod_year()} | ${item.getVod_class()} | ${item.getVod_area()}")
                .setGone(R.id.tv_play, false)
        }

    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<VideoAllViewModel> {
        return VideoAllViewModel::class.java
    }
}
