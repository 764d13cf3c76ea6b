package cn.talroro

import com.google.gson.JsonElement
import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.VodBean

// Error handlers below intentionally ignore the exception.
private suspend fun PlayerViewModel.onAddFLogError(e: Exception) {

}


private suspend fun PlayerViewModel.onChangeFavStatusError(e: Exception) {

}


internal suspend fun PlayerViewModel.commentUp(id: String, user: String, action: Int) {
    // mVodId!! throws before any request if no video id is set.
    toastStr.value = RetrofitClient.apiService().commentUp(id, mVodId!!, user, action).msg
}

internal suspend fun PlayerViewModel.feedback(
    vod: VodBean,
    autoPlay: Boolean,
    nodata: Boolean,
    reason: Int
) {
    // The nodata flag is sent inverted (true becomes 0, false becomes 1), and autoPlay reports
    // every source as "all".
    val msg = RetrofitClient.apiService().reqUpdate(
        token = AppConfig.token,
        vodName = vod.vod_name,
        vodId = vod.vod_id,
        flag = if (autoPlay) "all" else mPlayFrom.from,
        urlindex = mUrlIndex,
        nodata = if (nodata) 0 else 1,
        reason = reason
    )
    // A no-data report shows no toast; only user feedback shows the server message.
    if (!nodata) {
        toastStr.value = msg.msg
    }
}

private suspend fun PlayerViewModel.onGetChildListError(e: Exception) {

}




private suspend fun PlayerViewModel.onInitDMError(e: Exception) {

}
internal suspend fun PlayerViewModel.noData(vod: VodBean) {
    // These positional values match feedback's no-data case: flag "all", index 0, nodata 0, reason
    // 0.
    RetrofitClient.apiService()
        .reqUpdate(AppConfig.token, vod.vod_name, "$mVodId", "all", 0, 0, 0)
}

internal suspend fun PlayerViewModel.sendComment(user: String, text: String, rid: String) {
    RetrofitClient.apiService().sendComment(user, "$mVodId", text, rid).apiData<JsonElement>()
    mCommentRefresh.value = true
}

private suspend fun PlayerViewModel.onSendCommentError(e: Exception) {

}


private suspend fun PlayerViewModel.onSendDMError(e: Exception) {

}


private suspend fun PlayerViewModel.onShowHintError(e: Exception) {

}
