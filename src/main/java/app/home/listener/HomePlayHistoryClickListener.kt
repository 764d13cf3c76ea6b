/*
 * Opens the player for the history item held in the fragment's view model. When no history item is
 * set, the tap does nothing.
 */
package app.home.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.home.HomeFragment

class HomePlayHistoryClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.mViewModel.hisBean.value != null) {
            PlayerActivityConfig.startBySearchResult(
                fragment.mViewModel.hisBean.value!!.vod_id.toString()
            )
        }
    }
}
