/*
 * Observer that passes each new boolean to showHidePlayList on the video details activity.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

//播放列表点击弹出
class VideoDetailsPlayListObserver(val activity:VideoDetailsActivity):Observer<Boolean>
{
    override fun onChanged(value: Boolean) {
        activity.showHidePlayList(value)
    }

}
