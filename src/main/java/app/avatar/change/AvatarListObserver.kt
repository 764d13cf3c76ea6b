/*
 * Appends each page of avatars from the view model to the activity's list and refreshes the
 * adapter. It then ends the load-more spinner, even when the result is null.
 */
package app.avatar.change

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.setting.change.ChangeAvatarActivity
import com.welvovel.base.bean.AvatarListBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class AvatarListObserver(private val activity: ChangeAvatarActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        with(activity) {
            val avatarListBean = it as AvatarListBean?
            if (avatarListBean != null) {
                // When total equals the current pg (say both are 3), pull-up loading is switched
                // off so no further page is requested.
                if (avatarListBean.total == pg) {
                    //禁止上拉加载
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
                }
                // A null list here throws.
                avatarList.addAll(avatarListBean.list!!)
                adapter.notifyDataSetChanged()
            }
            //加载更多完成
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }
}
