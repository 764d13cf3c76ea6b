/*
 * Click handler that closes the user page's dialog, if one is set.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.user.UserFragment2

class DismissDialogListener(private val userFragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        userFragment.dialog?.dismiss()
    }
}
