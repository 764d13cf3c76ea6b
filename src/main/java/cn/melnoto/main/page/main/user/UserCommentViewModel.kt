/*
 * Pages one user's comment feed through BaseRefreshViewModel, fetching each page by pageIndex and
 * user_id. It also sends delete and like requests, using the shared submitting and toastStr state
 * for feedback.
 */
package cn.melnoto.main.page.main.user

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.CommentDynamicBean
import com.welvovel.base.ui.BaseRefreshViewModel

class UserCommentViewModel : BaseRefreshViewModel<CommentDynamicBean>() {
    var user_id:Int=0


    fun del(comment_id:String){
        launch(
            {
                submitting.value = true
                val result = RetrofitClient.apiService().commentDelComment(comment_id)
                toastStr.value = result.msg
                // Reloads the list after a delete; submitting is cleared in both the success and
                // the failure branch.
                refresh()
                submitting.value = false
            },
            {
                submitting.value = false
            }
        )
    }


    /**
     * 点赞评论操作
     */
    fun dz(comment_user_id:String, mVodId:String,comment_id:String,type:Int){

        launch(
            {
                RetrofitClient.apiService().commentUp(comment_user_id,mVodId,comment_id,type)
            },
            {
            }
        )
    }

    override suspend fun getData(): ApiListResult<CommentDynamicBean> {
        return RetrofitClient.apiService().getDynamic(pageIndex,user_id)
    }


}
