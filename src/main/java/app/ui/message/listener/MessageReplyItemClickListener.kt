/*
 * Handles taps on reply rows. In check mode the position goes to the view model's chooseItem;
 * outside check mode the item is fetched and nothing else happens.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageReplyFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageReplyItemClickListener(private val fragment: MessageReplyFragment) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        with(fragment) {
            // The cast throws if the fragment's adapter is not its MyAdapter.
            if ((this.adapter as MessageReplyFragment.MyAdapter).checkMode) {
                viewModel.chooseItem(position)
            } else {
                this.adapter?.getItem(position)
            }
        }
    }
}
