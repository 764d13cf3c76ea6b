/*
 * Applies each page of feedback results to FeedbackListActivity by merging the items into its
 * list, refreshing the adapter and ending both refresh-layout states. A null result is ignored.
 */
package app.feedback.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.feedback.FeedbackListActivity
import com.welvovel.base.bean.FeedbackListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class FeedbackListObserver(private val a: FeedbackListActivity) : Observer<FeedbackListBean?> {
    override fun onChanged(feedbackListBean: FeedbackListBean?) {
        if (null != feedbackListBean) {
            // Page 1 is a fresh load, so old items are dropped and total is read only from this
            // response.
            if (a.pg == 1) {
                a.feedbackList.clear()
                a.total = feedbackListBean.total
            }
            // Load-more is turned off once the page number reaches total, for example pg 3 with
            // total 3.
            if (a.pg == a.total) {
                a.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
            }
            a.feedbackList.addAll(feedbackListBean.list!!)
            a.adapter.notifyDataSetChanged()
            a.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            a.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }
}
