/*
 * Shows "取消" in the system message header while editing and "编辑" when not editing.
 */
package app.ui.message.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.message.SystemMessageActivity

class SystemMessageEditObserver(private val activity: SystemMessageActivity) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        activity.setHeadRightText(if (b) "取消" else "编辑")
    }
}
