package cn.talroro

import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.VodBean

/**
 * Requests of the player page whose form fields come from the page state (video, source, episode).
 * The caller decides what to tell the user from the result's code and msg.
 */
class ApiRes(private val vm: PlayerViewModel) {

    suspend fun commentUpRequestApi(comment_user_id: String, comment_id: String, type: Int) =
        RetrofitClient.apiService().commentUp(comment_user_id, vm.mVodId!!, comment_id, type)

    suspend fun noDataRequestApi(vod: VodBean) =
        RetrofitClient.apiService().reqUpdate(AppConfig.token, vod.vod_name, vod.vod_id, "all", 0, 0, 0)

    /**
     * An automatic report covers all sources; a user report (hand_report 1) names the current one
     * unless isAll.
     */
    suspend fun feedbackRequestApi(vod: VodBean, isAll: Boolean, auto: Boolean, type: Int) =
        RetrofitClient.apiService().reqUpdate(
            AppConfig.token, vod.vod_name, vod.vod_id,
            if (isAll || auto) "all" else vm.mPlayFrom.from,
            vm.mUrlIndex, if (auto) 0 else 1, type
        )

    /**
     * Saves the position in the local history, then uploads it (seconds, watched fraction).
     */
    suspend fun uploadProgressRequestApi(vod: VodBean, progress: Float, percent: Float): ApiResult<Any> {
        addUploadProgressHistory(vod, vm, progress, percent)
        return RetrofitClient.apiService().addVideoLog(
            vod.vod_id, vod.vod_name, vm.mPlayFrom.from, percent.toString(), progress.toString(),
            vm.mUrlIndex, vm.mPlaySourceIndex, vod.type_id
        )
    }

    suspend fun sendCommentRequestApi(comment: String, pid: String, writer: String) =
        RetrofitClient.apiService().sendComment(comment, vm.mVodId!!, pid, writer)
}
