package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFollowFragment

class MessageFollowDeleteClickListener(val fragment: MessageFollowFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        // Deletion waits for the fragment's confirm dialog. Nothing is removed here.
        fragment.showConfirmDialog()
    }
}
