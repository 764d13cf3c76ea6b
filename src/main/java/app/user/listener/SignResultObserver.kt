/*
 * Shows the sign-in reward dialog after a sign request, then reloads the sign info. On code 1 it
 * builds a dialog from dialog_sign, fills in the score, the ad score and a days-remaining hint,
 * and stores it in fragment.dialog, where AwardResultObserver can later dismiss it.
 */
package app.user.listener

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.user.UserFragment2
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.SignBean

/**
 *
 * @功能简述: 签到结果
 */
class SignResultObserver(private val fragment: UserFragment2, private val viewModel: MainViewModel) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        fragment.apply {
            if ((it as ApiResult<*>).code == 1) {//签到成功
                val score: String? = (it.data as SignBean).score
                val ad_score: String? = it.data.ad_score
                // Counts down from 6 using the days held by MainViewModel; e.g. 4 days gives 2 and
                // shows the hint, while 6 or more days gives no hint.
                val days: Int = 6 - viewModel.signInfoBean.value!!.days
                dialog = AlertDialog.Builder(mContext, R.style.DefaultDialogStyle).create()
                fragment.setWindowAttributes(dialog?.window)
                val contentView: View = View.inflate(fragment.mContext, R.layout.dialog_sign, null)
                val tv_score: TextView = contentView.findViewById(R.id.tv_score)
                val tv_ad_score: TextView = contentView.findViewById(R.id.tv_ad_score)
                val tv_msg: TextView = contentView.findViewById(R.id.tv_sign_msg)
                if (days > 0) {
                    tv_msg.setVisibility(View.VISIBLE)
                    tv_msg.text = "再签${days}天即可获得大额积分"
                }
                tv_score.text = score.toString()
                tv_ad_score.text = "看广告视频再得${ad_score}个积分"
                dialog?.setView(contentView)

                tv_ad_score.setOnClickListener(RewardVideoClickListener(fragment))
                contentView.findViewById<View>(R.id.tv_close)
                    .setOnClickListener(DismissDialogListener(fragment))
                dialog?.show()
            }
            // Runs whatever the result code was, so the sign info is requested again even after a
            // failed sign, as long as the user is logged in.
            if (AppConfig.isLogin()) {
                mViewModel.getSingInfo()
            }
        }
    }
}
