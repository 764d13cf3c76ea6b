package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MyMessageFragment
import cn.melnoto.main.page.main.user.message.SystemMessageViewModel

class MyMessageSelectAllListener(val fragment: MyMessageFragment) : View.OnClickListener{
    /**
     * Toggles select-all. viewModel must be a SystemMessageViewModel or the cast throws.
     */
    override fun onClick(view: View) {
        fragment.mViewModel.dealSelectAll()
    }
}
