/*
 * Opens SpreadFragment on click through the fragment's startPage helper, with false as the second
 * argument.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.spread.SpreadFragment
import cn.melnoto.main.page.main.user.UserFragment2

class SpreadClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startPage(SpreadFragment::class.java, false)
    }
}
