/*
 * Observer for the result of exchanging points: it shows the server message for any non-null
 * result, and on code 1 stores the new free_time and shows it as a date.
 */
package app.scoretask.listeners

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreShopActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.ExchangeScoreBean
import com.welvovel.base.ext.toDateTime

class ScoreShopToastObserver(private val activity: ScoreShopActivity) : Observer<ApiResult<ExchangeScoreBean?>?> {
    override fun onChanged(it: ApiResult<ExchangeScoreBean?>?) {
        if (it != null) {
            activity.toast(it.msg)

            if (it.code == 1) {
                AppConfig.getConfigInfo()?.free_time = it.data!!.free_time.toLong()

                activity.findViewById<TextView>(R.id.tv_time).text =
                    "免广告至：${(AppConfig.getConfigInfo()?.free_time!! * 1000).toDateTime()}"
                activity.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
            }
            // Runs on success or failure, so the point balance is reloaded either way.
            activity.mViewModel.getUserProfile()
        }
    }
}
