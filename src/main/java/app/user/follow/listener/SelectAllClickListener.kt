/*
 * Forwards a select-all click to dealSelectAll on the fragment's view model; the clicked view is
 * ignored.
 */
package app.user.follow.listener

import android.view.View
import cn.melnoto.main.page.main.user.zhuigeng.FollowUpFragment

/**
 * 全选点击监听
 */
class SelectAllClickListener(private val fragment: FollowUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mViewModel.dealSelectAll()
    }
}
