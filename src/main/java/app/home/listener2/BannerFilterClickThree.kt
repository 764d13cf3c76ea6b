/*
 * Opens the full video list with type "电影" and "全部" for classes, area and year, launched from the
 * banner binder's activity.
 */
package app.home.listener2

import android.view.View
import cn.melnoto.main.page.main.home.viewbinder.BannerViewBinder
import cn.melnoto.main.page.videos.VideoAllActivity

class BannerFilterClickThree(val bannerViewBinder: BannerViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        VideoAllActivity.start(
            bannerViewBinder.activity,
            "全部",
            "全部",
            "全部",
            "电影"
        )
    }
}
