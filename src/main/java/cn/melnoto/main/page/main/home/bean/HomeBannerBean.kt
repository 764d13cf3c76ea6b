/*
 * Holds one banner row: an optional list of banner entries and an optional feed ad, both null by
 * default.
 */
package cn.melnoto.main.page.main.home.bean

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.welvovel.base.bean.HomeDataBean

data class HomeBannerBean(
    var banner: ArrayList<HomeDataBean.BannerDTO>? = null,
    var adView: TTFeedAd? = null
)
