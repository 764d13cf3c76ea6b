/*
 * Switches the header's right-hand text with check mode, to 取消 while selecting and to 编辑
 * otherwise, through the activity's setHeadRightText.
 */
package app.user.follow.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.zhuigeng.FollowUpActivity

/**
 * 追更标题栏监听
 */
class FollowUpHeadObserver(private val activity: FollowUpActivity) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val isCheckMode = t as Boolean
        activity.setHeadRightText(if (isCheckMode) {
            "取消"
        } else {
            "编辑"
        })
    }
}
