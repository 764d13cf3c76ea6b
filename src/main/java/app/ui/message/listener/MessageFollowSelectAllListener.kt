package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFollowFragment
import cn.melnoto.main.page.main.user.message.MessageFollowViewModel

class MessageFollowSelectAllListener(val fragment: MessageFollowFragment) : View.OnClickListener{
    /**
     * Toggles select-all. viewModel must be a MessageFollowViewModel or the cast throws.
     */
    override fun onClick(view: View) {
        fragment.mViewModel.dealSelectAll()
    }
}
