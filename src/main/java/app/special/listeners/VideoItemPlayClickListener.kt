/*
 * Bound to one list item, so a tap starts the player with that item's vod_id as a string.
 */
package app.special.listeners

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.welvovel.base.bean.VideoAllBean

class VideoItemPlayClickListener(val item: VideoAllBean.ListBean): View.OnClickListener {
    override fun onClick(p0: View?) {
        PlayerActivityConfig.startBySearchResult(item.vod_id.toString())
    }
}
