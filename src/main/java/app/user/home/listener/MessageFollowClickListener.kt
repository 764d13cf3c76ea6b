/*
 * Opens the follow list for whichever user the home page shows, passing the view model's user_id,
 * not the logged-in user's.
 */
package app.user.home.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFollowActivity
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import cn.melnoto.main.page.main.user.user_home.UserHomeViewModel

class MessageFollowClickListener(private val activity: UserHomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        MessageFollowActivity.start(activity, activity.mViewModel.user_id)
    }
}
