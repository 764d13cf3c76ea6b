/*
 * Finishes the given LoginActivity whenever the view it is attached to is clicked.
 */
package app.login.handlers

import android.view.View
import cn.melnoto.main.page.login.LoginActivity

/**
 * 关闭按钮点击事件
 */
class FinishClickListener(private val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
