/*
 * Observer that shows the user's point balance on screen and copies it into the stored user info,
 * saving that record again through reSetUserInfo.
 */
package app.scoretask.listeners

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreShopActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LoginDataBean

class ScoreShopPointObserver(private val activity: ScoreShopActivity) : Observer<LoginDataBean?> {
    override fun onChanged(it: LoginDataBean?) {
        activity.findViewById<TextView>(R.id.tv_score_num).text = it!!.point.toString()
        // Expects a stored user; getUserInfo is asserted non-null here.
        AppConfig.getUserInfo()!!.point = it.point
        AppConfig.reSetUserInfo(AppConfig.getUserInfo()!!)
    }
}
