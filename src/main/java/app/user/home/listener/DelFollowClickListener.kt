/*
 * Starts an unfollow request for the shown user when the loaded profile has any follow status
 * other than 0. It is the opposite of AddFollowClickListener, which acts only on 0.
 */
package app.user.home.listener

import android.view.View
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import cn.melnoto.main.page.main.user.user_home.UserHomeViewModel

class DelFollowClickListener(private val activity: UserHomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = activity.mViewModel.loginDataBean.value
        // A null profile or status 0 skips the call.
        if (data == null || data.follow_status == 0) {
            return
        } else {
            activity.mViewModel.delFollow()
        }
    }
}
