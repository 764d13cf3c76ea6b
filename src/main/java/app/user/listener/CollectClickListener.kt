/*
 * Opens CollectActivity when the bound view is clicked, through the fragment's startPage helper
 * with true.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.collect.CollectActivity
import cn.melnoto.main.page.main.user.UserFragment2

class CollectClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPage(CollectActivity::class.java, true)
    }
}
