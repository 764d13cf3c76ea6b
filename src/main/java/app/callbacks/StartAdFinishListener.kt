package app.callbacks

import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailsActivity
import xyz.doikki.videoplayer.ad.VideoStartADView

/**
 * 开始广告播放结束监听器：映射 [VideoDetailsActivity] 中的匿名 onFinishAdListener 对象。
 *
 * @property activity VideoDetailsActivity
 */
class StartAdFinishListener(
    private val activity: VideoDetailsActivity
) : VideoStartADView.OnFinishAdListener {

    /**
     * Only mStartAd changes here, and 3 is the value written when the start ad ends.
     */
    override fun onFinish() {
        // 广告播放结束
        activity.mViewModel.mStartAd.value = 3
    }
}
