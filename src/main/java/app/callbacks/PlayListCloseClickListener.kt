/*
 * Closes the episode panel by passing false to the view model's showHidePlayListFragment.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlayListFragment
import cn.talroro.PlayerViewModel

/**
 * 选集面板关闭按钮点击监听器：映射 [PlayListFragment] 中的匿名 View.OnClickListener 对象。
 *
 * @property fragment PlayListFragment
 */
class PlayListCloseClickListener(
    private val fragment: PlayListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.mViewModel.showHidePlayListFragment(false)
    }
}
