/*
 * Click handler on the user page that opens the cast info screen through the fragment's startPage,
 * passing false.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.main.user.cast.ShowCastInfoActivity

class CastInfoClickListener (private val userFragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        userFragment.startPage(ShowCastInfoActivity::class.java, false)
    }
}
