/*
 * Opens the score task page for signed-in users and sends everyone else to the login page.
 */
package app.user.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.login.LoginActivity
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import com.welvovel.base.AppConfig

class ScoreTaskClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!AppConfig.isLogin()) {
            LoginActivity.start(fragment.mContext)
        } else {
            val intent = Intent(fragment.mContext, ScoreTaskActivity::class.java)
            // Started from the host activity with request code 999, so the result goes to the
            // activity; if the fragment is detached, nothing opens.
            fragment.activity?.startActivityForResult(intent, 999)
        }
    }
}
