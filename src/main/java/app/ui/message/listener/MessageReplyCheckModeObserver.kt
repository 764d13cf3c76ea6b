/*
 * Applies the reply fragment's edit-mode flag. It sets checkMode on the adapter, which the reply
 * item click listener reads, and it shows the rlEdit bar only while the flag is true.
 */
package app.ui.message.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MessageReplyFragment

class MessageReplyCheckModeObserver(private val fragment: MessageReplyFragment) : Observer<Boolean> {

    override fun onChanged(b: Boolean) {
        with(fragment) {
            (adapter as MessageReplyFragment.MyAdapter).checkMode = b
            view?.findViewById<LinearLayout>(R.id.rlEdit)!!.visibility = if (b) View.VISIBLE else View.GONE
        }
    }
}
