/*
 * Shows the items of one topic in a three-column grid. initData reads the topic id from the
 * launching intent and asks TopicDetailsActivityViewModel to load that topic. observe passes each
 * specialDetailBean update to TopicDetailsObserver. MyAdapter binds one DataBean per grid cell.
 */
package cn.melnoto.main.page.main.topic

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.topic.listener.TopicDetailsObserver

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.SpecialDetailBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.GlideUtil

class TopicDetailsActivity(
    private val layoutId: Int = R.layout.activity_topic_details,
    private val lightMode: Boolean = true
) :
    BaseVmActivity<TopicDetailsActivityViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = layoutId

    override fun getLightMode(): Boolean = lightMode

    override fun initData() {
        // If the intent has no "topic_id" extra, DEFAULT_VALUE (0) is sent to the request as the
        // id.
        val topicId = intent.getIntExtra("topic_id", DEFAULT_VALUE)
        mViewModel.getSpecialDetailList(topicId)
    }

    override fun initView() {
        setBackIsWhite(false)
        setHeadTitleColor(R.color.black)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(this, 3)

    }

    override fun observe() {
        // Calling super first keeps whatever the base class observes, and this observer is added
        // on top of it.
        super.observe()
        mViewModel.specialDetailBean.observe(this, TopicDetailsObserver(this))
    }

    override fun viewModelClass(): Class<TopicDetailsActivityViewModel> =
        TopicDetailsActivityViewModel::class.java

    class MyAdapter : BaseQuickAdapter<SpecialDetailBean.InfoBean.DataBean, BaseViewHolder>(R.layout.item_vod_v4) {

        /**
         * Each cell loads vod_pic into R.id.image through Glide, then fills the name and remarks
         * text views.
         */
        override fun convert(helper: BaseViewHolder, item: SpecialDetailBean.InfoBean.DataBean) {
            GlideUtil.loadImage(helper.itemView, item.getVod_pic(), helper.getView(R.id.image))
            helper.setText(R.id.tv_vod_name, item.getVod_name())
            helper.setText(R.id.tv_vod_remarks, item.getVod_remarks())

        }
    }
}
