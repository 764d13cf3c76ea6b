/*
 * Paged, refreshable topic list on BaseRefreshFragment. TopicFragmentViewModel supplies the pages.
 * initAdapter hands over a lazily built MyAdapter, and item clicks go to
 * TopicFragmentItemClickListener. The header is also set up in initLayoutManager.
 */
package cn.melnoto.main.page.main.topic

import androidx.recyclerview.widget.LinearLayoutManager

import app.topic.listener.TopicFragmentItemClickListener

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.TopicBean
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil

class TopicFragment(private val layoutId: Int = R.layout.fragment_topic) :
    BaseRefreshFragment<TopicBean, TopicFragmentViewModel>() {

    override fun getLayoutId(): Int = layoutId

    override fun initAdapter() {
        adapter = myAdapter.value
    }

    override fun initLayoutManager() {
        // The header title, colour and hidden back button are set here together with the linear
        // layout manager.
        setHeadTitle("专题")
        setHeadTitleColor(R.color.black)
        setHeadBackVisible(false)
        layoutManager = LinearLayoutManager(mContext)
    }

    override fun isActivityMode(): Boolean = false

    override fun viewModelClass(): Class<TopicFragmentViewModel> = TopicFragmentViewModel::class.java

    /**
     * The adapter is built lazily, so it and its click listener are created once, on first use,
     * when this@TopicFragment already exists.
     */
    private val myAdapter = lazy {
        MyAdapter().apply {
            // With this flag set, BaseQuickAdapter keeps the header visible while the empty view
            // shows.
            setHeaderAndEmpty(true)
            setOnItemClickListener(TopicFragmentItemClickListener(this, this@TopicFragment))
        }
    }

    class MyAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_topic) {

        override fun convert(helper: BaseViewHolder, item: TopicBean) {
            // The image comes from topic_pic_slide and is loaded with
            // GlideUtil.videoCoverCornerOption.
            GlideUtil.loadImage(mContext, item.topic_pic_slide, helper.getView(R.id.img), GlideUtil.videoCoverCornerOption)
            helper.setText(R.id.tv_title, item.topic_name)
        }

    }

}
