/*
 * Click handler for signing in: the request is sent only while the sign label shows its ready
 * text, so taps in any other state do nothing.
 */
package app.scoretask.listeners

import android.view.View
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity

class SignClickListener(private val activity: ScoreTaskActivity) : View.OnClickListener {
    override fun onClick(v: View?) {//点击签到
        if ("立即签到" == activity.findViewById<TextView>(R.id.tv_sign).text.toString()){
            activity.mViewModel.sign()
        }
    }
}
