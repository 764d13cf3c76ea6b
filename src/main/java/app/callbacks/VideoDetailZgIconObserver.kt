/*
 * Updates the iv_vod_zg icon in the video detail view each time the observed number changes.
 */
package app.callbacks

import android.widget.ImageView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoDetailFragment

class VideoDetailZgIconObserver(private val fragment: VideoDetailFragment) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        // Only 0 shows icon_vod_zg1; null or any other number, such as 1, shows icon_vod_zg2.
        if (integer == null || integer != 0)
        {
            fragment.view?.findViewById<ImageView>(R.id.iv_vod_zg)!!.setImageResource(R.mipmap.icon_vod_zg2)
        }
        else
        {
            fragment.view?.findViewById<ImageView>(R.id.iv_vod_zg)!!.setImageResource(R.mipmap.icon_vod_zg1)
        }
    }

}
