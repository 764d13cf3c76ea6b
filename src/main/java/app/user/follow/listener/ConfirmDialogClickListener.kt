/*
 * Delegates a click straight to the fragment's showConfirmDialog; the clicked view is not used.
 */
package app.user.follow.listener

import android.view.View
import cn.melnoto.main.page.main.user.zhuigeng.FollowUpFragment

/**
 * 确认对话框点击监听
 */
class ConfirmDialogClickListener(private val fragment: FollowUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showConfirmDialog()
    }
}
