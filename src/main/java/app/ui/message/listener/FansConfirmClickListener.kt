/*
 * Forwards any click on its view to the fans fragment's showConfirmDialog and keeps no state.
 */
package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFansFragment

/*
 * 描述   : 显示删除确认弹窗
 */
class FansConfirmClickListener(private val fragment: MessageFansFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showConfirmDialog()
    }

}
