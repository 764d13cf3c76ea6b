/*
 * Starts a follow request for the user shown on the home page, but only when the loaded profile
 * exists and its follow status is 0.
 */
package app.user.home.listener

import android.view.View
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import cn.melnoto.main.page.main.user.user_home.UserHomeViewModel

class AddFollowClickListener(private val activity: UserHomeActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val data = activity.mViewModel.loginDataBean.value
        if (data != null && data.follow_status == 0) {
            activity.mViewModel.addFollow()
        }
    }
}
