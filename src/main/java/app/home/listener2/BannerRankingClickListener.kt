/*
 * Opens the ranking screen from the banner binder's activity and does nothing when that activity
 * is null.
 */
package app.home.listener2

import android.app.Activity
import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.home.viewbinder.BannerViewBinder
import cn.melnoto.main.page.ranking.RankingActivity

class BannerRankingClickListener(val bannerViewBinder: BannerViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity: Activity? = bannerViewBinder.activity
        // A null activity leaves no context to launch from, so the tap is ignored.
        if (activity != null) {
            activity.startActivity(
                Intent(
                    bannerViewBinder.activity,
                    RankingActivity::class.java
                )
            )
        }
    }
}
