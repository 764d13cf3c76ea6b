/*
 * Forwards a select-all tap to the reply fragment's view model through dealSelectAll. The tapped
 * view itself is ignored.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageReplyFragment
import cn.melnoto.main.page.main.user.message.MessageReplyViewModel

class MessageReplySelectAllListener(private val fragment: MessageReplyFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.viewModel.dealSelectAll()
    }
}
