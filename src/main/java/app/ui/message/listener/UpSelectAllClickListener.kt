/*
 * Forwards a select-all click to dealSelectAll on the up fragment's view model, with no state of
 * its own.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageUpFragment

/*
 * 描述   : 选择全部
 */
class UpSelectAllClickListener(private val fragment: MessageUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mViewModel.dealSelectAll()
    }

}
