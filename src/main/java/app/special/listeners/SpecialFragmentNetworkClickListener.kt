/*
 * Posts a no-network toast message into the view model's toastStr when AppConfig.network is false;
 * otherwise the tap does nothing.
 */
package app.special.listeners

import android.view.View
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.videos.zp.SpecialFragment
import com.welvovel.base.AppConfig

class SpecialFragmentNetworkClickListener(val fragment: SpecialFragment): View.OnClickListener {
    override fun onClick(p0: View?) {
        if (!AppConfig.network)
            fragment.mViewModel.toastStr.value = "无网络"
    }
}
