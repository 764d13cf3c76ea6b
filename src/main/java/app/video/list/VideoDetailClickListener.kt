/*
 * Opens the player for one video entry when its view is clicked, passing the entry's vod_id as a
 * string.
 */
package app.video.list

import android.view.View
import cn.talroro.PlayerActivityConfig
import com.welvovel.base.bean.VideoAllBean

class VideoDetailClickListener(private val item: VideoAllBean.ListBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(item) {
            PlayerActivityConfig.startBySearchResult(vod_id.toString())
        }
    }
}
