package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

class DanmakuListObserver(private val activity: VideoDetailsActivity) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // the list is passed on unchanged; its element type is whatever initDanmaku expects
        @Suppress("UNCHECKED_CAST")
        val list = it as List<Nothing>
        // A null value makes the cast throw before initDanmaku is reached.
        activity.videoView.initDanmaku(list)
    }
}
