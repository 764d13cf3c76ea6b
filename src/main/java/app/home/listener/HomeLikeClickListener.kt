/*
 * Opens the player for the liked item given at construction, passing its vod_id as a string.
 */
package app.home.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.welvovel.base.bean.HomeDataBean

class HomeLikeClickListener(private val item: HomeDataBean.LikeDTO) : View.OnClickListener {

    override fun onClick(view: View?) {
        PlayerActivityConfig.startBySearchResult(item.vod_id.toString())
    }
}
