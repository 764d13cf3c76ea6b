/*
 * Handles the sign-in button: depending on its label and the login state it signs in, asks for
 * login, or opens the score task page.
 */
package app.user.listener

import android.content.Intent
import android.view.View
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import com.welvovel.base.AppConfig

/**
 *
 * @功能简述: 签到
 */
class SignButtonClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This label is the one SignInfoObserver writes when is_sign is not 1, so a match means
        // the last sign info reported no sign-in; this branch calls sign() without a login check.
        if ("立即签到" == fragment.view?.findViewById<TextView>(R.id.tv_sign)!!.text.toString()) {
            fragment.mViewModel.sign()
        } else if (!AppConfig.isLogin()) {
            LoginActivity.start(fragment.mContext)
        } else {
            val intent = Intent(fragment.mContext, ScoreTaskActivity::class.java)
            fragment.activity?.startActivityForResult(intent, 999)
        }
    }
}
