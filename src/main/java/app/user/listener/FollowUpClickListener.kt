/*
 * Opens FollowUpActivity on click through the fragment's startPage helper with true, the same way
 * the collect and message entries do.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.main.user.zhuigeng.FollowUpActivity

class FollowUpClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPage(FollowUpActivity::class.java, true)
    }
}
