package app.ui.message.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MessageFansFragment

/**
 * 切换模式
 */
class MessageFansCheckModeObserver(val fragment: MessageFansFragment) : Observer<Boolean>{
    /**
     * The value must be non-null and the fragment view must exist. The rlEdit bar is shown only in
     * check mode.
     */
    override fun onChanged(t: Boolean?) {
        fragment.apply {
            (adapter as MessageFansFragment.MyAdapter).checkMode=(t!!)

            view!!.findViewById<LinearLayout>(R.id.rlEdit).visibility=if (t)View.VISIBLE else View.GONE

        }
    }

}
