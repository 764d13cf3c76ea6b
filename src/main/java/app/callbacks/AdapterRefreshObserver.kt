package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailFragment

/**
 * 播放列表适配器刷新通知观察者：映射 [VideoDetailFragment] 中的匿名 Observer 对象。
 *
 * @property fragment VideoDetailFragment
 */
class AdapterRefreshObserver(
    private val fragment: VideoDetailFragment
) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        // The emitted value is ignored; a null adapter skips the refresh.
        fragment.selectionAdapter?.notifyDataSetChanged()
    }
}
