/*
 * Pushes each check-mode change into the up fragment's MyAdapter and shows the rlEdit bar only
 * while check mode is on.
 */
package app.ui.message.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MessageUpFragment

/*
 * 描述   : 显示隐藏编辑删除相关UI
 */
class UpCheckModeObserver(private val fragment: MessageUpFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val isCheckMode = t as Boolean
        (fragment.adapter as MessageUpFragment.MyAdapter).checkMode = isCheckMode
        // The fragment's view must already be created, since a null view makes the !! throw.
        fragment.view?.findViewById<LinearLayout>(R.id.rlEdit)!!.visibility = if (isCheckMode) View.VISIBLE else View.GONE
    }

}
