/*
 * Opens the full video list with type "电视剧", area "韩国" and "全部" for the classes and year filters,
 * launched from the banner binder's activity.
 */
package app.home.listener2

import android.view.View
import cn.melnoto.main.page.main.home.viewbinder.BannerViewBinder
import cn.melnoto.main.page.videos.VideoAllActivity

class BannerFilterClickOne(val bannerViewBinder: BannerViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        VideoAllActivity.start(
            bannerViewBinder.activity,
            "全部",
            "韩国",
            "全部",
            "电视剧"
        )
    }
}
