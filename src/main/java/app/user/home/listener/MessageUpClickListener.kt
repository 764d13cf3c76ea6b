/*
 * Opens MessageUpActivity for whichever user the home page shows, passing the view model's
 * user_id, not the logged-in user's.
 */
package app.user.home.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageUpActivity
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import cn.melnoto.main.page.main.user.user_home.UserHomeViewModel

class MessageUpClickListener(private val activity: UserHomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        MessageUpActivity.start(activity, activity.mViewModel.user_id)
    }
}
