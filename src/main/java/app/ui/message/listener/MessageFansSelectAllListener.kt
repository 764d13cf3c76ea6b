package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFansFragment
import cn.melnoto.main.page.main.user.message.MessageFansViewModel

class MessageFansSelectAllListener(val fragment: MessageFansFragment) : View.OnClickListener{
    /**
     * Toggles select-all. viewModel must be a MessageFansViewModel or the cast throws.
     */
    override fun onClick(view: View) {
        fragment.mViewModel.dealSelectAll()
    }
}
