/*
 * Switches MessageUpActivity's header right-hand text between "取消" in check mode and "编辑"
 * otherwise, as its Boolean value changes.
 */
package app.ui.message.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.message.MessageUpActivity

/*
 * 描述   : 显示隐藏编辑删除相关UI
 */
class UpActivityEditObserver(private val activity: MessageUpActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val isCheckMode = t as Boolean
        activity.setHeadRightText(if (isCheckMode) "取消" else "编辑")
    }

}
