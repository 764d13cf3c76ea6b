/*
 * Forwards any click to the up fragment's showConfirmDialog, holding only the fragment reference.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageUpFragment

/**
 * 描述   : 删除点赞确认
 */
class UpConfirmClickListener(private val fragment: MessageUpFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showConfirmDialog()
    }

}
