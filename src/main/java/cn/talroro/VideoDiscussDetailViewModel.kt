/*
 * Loads pages of comments for one video and comment id, publishes the reported total, and posts
 * new comments. mVodId and mCommentid must be set before loading or sending, since both requests
 * read them.
 */
package cn.talroro

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.CommentBean
import com.welvovel.base.ui.BaseRefreshViewModel

class VideoDiscussDetailViewModel : BaseRefreshViewModel<CommentBean>() {
    var mVodId: String = ""
    var mCommentid: String = ""

    val mTotal = MutableLiveData<Int>()

    override suspend fun getData(): ApiListResult<CommentBean> {
        // pageIndex comes from the refresh base class, so each call fetches the current page.
        return RetrofitClient.apiService().getCommentList(mVodId, pageIndex, mCommentid)
    }

    override fun onData(result: ApiListResult<CommentBean>, currentList: MutableList<CommentBean>) {
        super.onData(result, currentList)
        mTotal.value = result.total
    }

    var mCommentRefresh = MutableLiveData<Boolean>()

    fun sendComment(comment: String) {
        launch({
            RetrofitClient.apiService()
                .sendComment(comment, mVodId, mCommentid).apiData()
            mCommentRefresh.value = true
        }, {

        })
    }
}
