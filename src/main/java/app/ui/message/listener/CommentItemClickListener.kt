/*
 * Handles taps on the comment list: only in check mode does a tap reach the view model, as
 * chooseItem with the tapped position.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageCommentFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.MessageCommentBean

/*
 * 描述   : 列表点击
 */
class CommentItemClickListener(private val fragment: MessageCommentFragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // checkMode is the flag CommentCheckModeObserver writes into the same MyAdapter, so this
        // branch follows that observer's latest value.
        if ((fragment.adapter as MessageCommentFragment.MyAdapter).checkMode) {
            //编辑模式
            fragment.mViewModel.chooseItem(position)
        } else {
            val item = (fragment.adapter as BaseQuickAdapter<MessageCommentBean, *>?)?.getItem(
                position
            )
        }
    }
}
