/*
 * Saves a playback position as a history entry. The entry takes the video's data and the model's
 * source and URL indexes, has its type overridden for two areas, and is added to AppConfig's
 * history, which is then saved; errors are ignored.
 */
package cn.talroro

import com.welvovel.base.AppConfig
import com.welvovel.base.bean.VideoHisBean
import com.welvovel.base.bean.VodBean

internal fun addUploadProgressHistory(vod: VodBean, model: PlayerViewModel, position: Float, duration: Float) {
    // Nothing is recorded while no history object is loaded.
    if (AppConfig.mVideoHisBean == null) return

    // 创建新的历史记录项
    val hisBean = VideoHisBean.HisBean(
        vod.vod_id,
        vod.type_id,
        vod.vod_name,
        vod.vod_pic,
        model.mPlaySourceIndex,
        model.mUrlIndex,
        position,
        duration
    )

    // 按地区设置视频类型ID
    if ("韩国" == vod.vod_area) {
        hisBean.type_id = 5
    }
    if ("美国" == vod.vod_area) {
        hisBean.type_id = 21
    }

    // 添加到历史记录中
    AppConfig.mVideoHisBean?.addData(hisBean)

    // 保存历史记录
    AppConfig.savePlaybackHistory()

}
// 出错时不做处理
internal fun onUploadProgressError(e:Exception){}
