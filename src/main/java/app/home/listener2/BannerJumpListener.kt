/*
 * Routes a banner click by the entry's vod_jump_type. A value of 0 opens the player by vod id, 1
 * opens ExemptionActivity with the title and url as extras, and 2 hands vod_jumpurl to the system
 * as an ACTION_VIEW intent. Any other value does nothing.
 */
package app.home.listener2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.home.viewbinder.BannerViewBinder
import cn.melnoto.main.page.main.user.ExemptionActivity
import com.welvovel.base.bean.HomeDataBean
import com.youth.banner.listener.OnBannerListener

class BannerJumpListener(val bannerViewBinder: BannerViewBinder) : OnBannerListener<Any> {
    override fun OnBannerClick(data: Any?, position: Int) {
        // The banner must hold HomeDataBean.BannerDTO items, because any other data type makes
        // this cast throw.
        val dataBean = data as HomeDataBean.BannerDTO
        if (dataBean.vod_jump_type == 0) {
            PlayerActivityConfig.startBySearchResult(dataBean.vod_id.toString())
        } else if (dataBean.vod_jump_type == 1) {
            val intent = Intent(
                bannerViewBinder.activity,
                ExemptionActivity::class.java
            )
            intent.putExtra("stringTitle", dataBean.vod_name)
            intent.putExtra("url", dataBean.vod_jumpurl)
            val activity: Activity? = bannerViewBinder.activity
            // Both activity-based branches skip the launch when the binder has no activity, so the
            // click is dropped without any message.
            if (activity != null) {
                activity.startActivity(intent)
            }
        } else if (dataBean.vod_jump_type == 2) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val content_url = Uri.parse(dataBean.vod_jumpurl)
            intent.data = content_url
            val activity: Activity? = bannerViewBinder.activity
            if (activity != null) {
                activity.startActivity(intent)
            }
        }
    }
}
