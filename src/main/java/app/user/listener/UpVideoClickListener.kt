/*
 * Opens UpVideoActivity on click through startPage, passing false as its second argument.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.up_video.UpVideoActivity

class UpVideoClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPage(UpVideoActivity::class.java, false)
    }
}
