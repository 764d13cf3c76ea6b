/*
 * Calls the download-times API once; failures are ignored.
 */
package cn.talroro

import com.welvovel.base.api.RetrofitClient

internal suspend fun requestVodDownloadTimes(){
    RetrofitClient.apiService().vodDownload_times()
}
// 出错时不做处理
internal fun onVodDownloadTimesError(e:Exception){}
