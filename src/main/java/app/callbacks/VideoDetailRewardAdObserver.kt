package app.callbacks

import ad.base.AdMain
import androidx.lifecycle.Observer
import cn.talroro.LoadAdHideAdCallback
import cn.talroro.VideoDetailFragment
import com.welvovel.base.AppConfig

class VideoDetailRewardAdObserver(val fragment: VideoDetailFragment) : Observer<Int?> {
    override fun onChanged(type: Int?) {
        // Only type 2 acts. Null and other values are ignored.
        when (type) {
            2 -> {
                fragment.type2 = 2
                // The extra data is built as JSON text, e.g.
                // {"vod_id":"12","from":"x","type":"1"}.
                AdMain.loadReward(fragment.activity, AppConfig.getAdId(27),
                        LoadAdHideAdCallback(2, fragment), "{\"vod_id\":\"" + fragment.mViewModel.mVodId + "\"," +
                        "\"from\":\"" + fragment.mViewModel.mPlayFrom.player_info.from + "\"," +
                        "\"type\":\"1\"}")
            }
        }
    }
}
