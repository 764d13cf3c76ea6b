/*
 * Opens the user home page for the comment whose child view was tapped, reading the item from the
 * fragment's adapter rather than the adapter argument.
 */
package app.ui.message.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.MessageCommentBean
import cn.melnoto.main.page.main.user.message.MessageCommentFragment
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity

/**
 * 描述   : 子项点击
 */
class CommentItemChildClickListener(private val fragment: MessageCommentFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //查看用户首页
        val bean =  (fragment.adapter as BaseQuickAdapter<MessageCommentBean, *>?)?.getItem(position)
        // The !! throws when the adapter is null or yields no bean for this position.
        UserHomeActivity.start(fragment.mContext, bean!!.user_id)
    }
}
