/*
 * On pull-up, advances the activity's page counter and asks the view model for that page.
 * AvatarListObserver then receives the result.
 */
package app.avatar.change

import cn.melnoto.main.page.setting.change.ChangeAvatarActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class AvatarLoadMoreListener(private val activity: ChangeAvatarActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshlayout: RefreshLayout) {
        with(activity) {
            pg++
            mViewModel.getAvatarList(pg)
        }
    }
}
