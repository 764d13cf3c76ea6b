/*
 * Lists the user's past feedback page by page. initData asks the view model for page pg, and
 * FeedbackListObserver, built with this activity, receives feedbackListBean. The
 * SmartRefreshLayout callbacks move pg forward for load-more or reset it to 1 for refresh, then
 * call initData again. feedbackList is the adapter's data list, and MyAdapter renders each entry
 * with its type label and an optional reply block.
 */
package cn.melnoto.main.page.feedback

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feedback.listener.FeedbackListObserver
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.FeedbackListBean.ListBean
import com.welvovel.base.ui.BaseVmActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList

class FeedbackListActivity : BaseVmActivity<FeedbackViewModel>() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Passed to MyAdapter as its data list, so the activity and the adapter refer to the same
     * ArrayList.
     */
    val feedbackList = ArrayList<ListBean>()
    val adapter = MyAdapter(feedbackList)
    /**
     * Page number of the next request, counted from 1. Load-more turns 1 into 2, and refresh
     * resets it to 1.
     */
    var pg = 1
    var total = 1
    override fun observe() {
        super.observe()
        mViewModel.feedbackListBean.observe(this, FeedbackListObserver(this))
    }

    override fun getLightMode(): Boolean = true

    override fun initData() {
        mViewModel.gbookList(pg)
    }

    override fun initView() {
        setHeadTitle("反馈列表")
        setHeadTitleColor(R.color.text_color)
        setBackIsWhite(false)
        // Opening the list sets message_num on the shared config to 0; nothing happens when no
        // config info is loaded.
        AppConfig.getConfigInfo()?.apply {
            message_num = 0
        }
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pg += 1
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pg = 1
                // Load-more is switched back on at refresh, so a list that had it turned off can
                // page again after reloading from page 1.
                refreshLayout.setEnableLoadMore(true)
                initData()
            }
        })
        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@FeedbackListActivity.adapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_list
    }

    override fun viewModelClass(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }


    class MyAdapter(list: ArrayList<ListBean>) : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_feedback, list) {


        override fun convert(helper: BaseViewHolder, item: ListBean) {
            helper.setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.time)
            helper.setText(
                R.id.tv_type,
                when (item.type_id) {
                    // type_id values 0 to 3 map to fixed labels; any other value shows an empty
                    // label.
                    0 -> "内容报错"
                    1 -> "资源找片"
                    2 -> "功能建议"
                    3 -> "其他"
                    else -> ""
                }
            )
            // setGone(id, false) hides the reply block, so an entry with a null or empty reply
            // shows only its own content, time and type. Otherwise the block is shown filled with
            // reply and reply_time.
            if (TextUtils.isEmpty(item.reply)) {
                helper.setGone(R.id.ll_hf, false)
            } else {
                helper.setGone(R.id.ll_hf, true)
                    .setText(R.id.tvHf_content, item.reply)
                    .setText(R.id.tvHf_time, item.reply_time)
            }

        }

    }
}
