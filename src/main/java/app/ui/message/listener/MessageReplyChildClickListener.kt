/*
 * Opens the user home page for the reply row whose child view was tapped. It reads user_id from
 * the fragment's adapter rather than the one passed in, and the !! throws if that adapter or item
 * is null.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageReplyFragment
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageReplyChildClickListener(private val fragment: MessageReplyFragment) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        UserHomeActivity.start(fragment.mContext, fragment.adapter?.getItem(position)!!.user_id)
    }
}
