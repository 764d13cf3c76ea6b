/*
 * Handles an ad-count value from the detail screen; only 1 and 2 act, and null or any other value
 * is ignored.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailFragment
import com.welvovel.base.AppConfig

class AdTimesObserver(val fragment: VideoDetailFragment) : Observer<Int?> {
    override fun onChanged(type: Int?) {
        when (type) {
            1 -> {
                fragment.isCGX = false
                // submitting is set to true before reward ad code 29 is requested.
                fragment.mViewModel.submitting.value = true
                fragment.loadRewardAd(29)
            }
            2 -> {
                // Adds ad_download to download_times and uses up one ad_times; e.g. 3 + 2 gives 5
                // downloads, and ad_times 4 becomes 3.
                AppConfig.getConfigInfo()!!.download_times = AppConfig.getConfigInfo()!!.download_times + AppConfig.getConfigInfo()!!.ad_download
                AppConfig.getConfigInfo()!!.ad_times = AppConfig.getConfigInfo()!!.ad_times - 1
            }
        }
    }
}
