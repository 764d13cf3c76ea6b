/*
 * Acts only when AppConfig reports no network, setting the view model's toastStr to the warning
 * text; with a network, the tap does nothing.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.home.HomeFragment
import com.welvovel.base.AppConfig

class NetworkCheckClickListener(val fragment: HomeFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        if (!AppConfig.getNetwork()) {
            fragment.mViewModel.toastStr.value =
                "请检测网络"
        }
    }
}
