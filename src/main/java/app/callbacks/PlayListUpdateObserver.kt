/*
 * Refreshes the episode panel from the view model; urlIndex is set before setNewData so the rebind
 * already sees the current episode index.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.PlayListFragment
import cn.talroro.PlayerViewModel

/**
 * 播放列表更新通知观察者：映射 [PlayListFragment] 中的匿名 Observer 对象。
 *
 * @property fragment PlayListFragment
 */
class PlayListUpdateObserver(
    private val fragment: PlayListFragment
) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        fragment.selectionAdapter.urlIndex = fragment.mViewModel.mUrlIndex
        fragment.selectionAdapter.setNewData(fragment.mViewModel.mPlayList)
    }
}
