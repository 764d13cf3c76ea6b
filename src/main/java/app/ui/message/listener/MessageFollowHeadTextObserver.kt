package app.ui.message.listener

import cn.melnoto.main.page.main.user.message.MessageFollowActivity
import androidx.lifecycle.Observer

class MessageFollowHeadTextObserver(val activity: MessageFollowActivity) : Observer<Boolean>{
    override fun onChanged(b: Boolean?) {
        // True means editing, so the header offers 取消. False offers 编辑.
        activity.setHeadRightText(if (b!!) "取消" else "编辑")
    }

}
