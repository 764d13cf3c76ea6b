/*
 * Opens FeedbackActivity on click through the fragment's startPage helper, passing true as the
 * second argument.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.feedback.FeedbackActivity
import cn.melnoto.main.page.main.user.UserFragment2

class FeedbackClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPage(FeedbackActivity::class.java,true)
    }
}
