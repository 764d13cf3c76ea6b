/*
 * Handles taps in the follow list. In check mode the tap passes the position to the view model's
 * chooseItem; otherwise it opens the tapped user's home page.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFollowFragment
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageFollowItemClickListener(private val fragment: MessageFollowFragment) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            // Reads the fragment's own adapter, not the parameter. The cast throws if it is
            // another type, and getItem!! throws if the adapter or item is null.
            if ((this.adapter as MessageFollowFragment.MyAdapter).checkMode) {
                mViewModel.chooseItem(position)
            } else {
                UserHomeActivity.start(mContext, this.adapter?.getItem(position)!!.user_id)
            }
        }
    }
}
