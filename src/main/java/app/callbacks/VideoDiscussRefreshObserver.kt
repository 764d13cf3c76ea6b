/*
 * Observer that calls refresh on the discussion fragment's view model on every change and ignores
 * the value.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDiscussDetailFragment2

/**
 * 刷新评论的观察者
 */
class VideoDiscussRefreshObserver(private val fragment: VideoDiscussDetailFragment2) : Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        (fragment.mViewModel).refresh()
    }

}
