/*
 * When AppConfig reports no network, a click posts a no-network message to the view model's
 * toastStr; otherwise nothing happens.
 */
package app.ranking.listener

import android.view.View
import cn.melnoto.main.page.main.ranking.RankingFragment
import com.welvovel.base.AppConfig

class RankingNetworkClickListener(private val fragment: RankingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!AppConfig.network) {
            fragment.mViewModel.toastStr.value = "无网络"
        }
    }


}
