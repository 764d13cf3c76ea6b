/*
 * Click handler that opens the download list when the permission check passes, and otherwise asks
 * the fragment to request permissions instead of opening it.
 */
package app.user.listener

import android.view.View
import cn.talroro.download.AllDownloadActivity
import cn.melnoto.main.page.main.user.UserFragment2
import com.welvovel.base.util.isGranted

class DownloadClickListener(private val userFragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isGranted()) userFragment.startPage(AllDownloadActivity::class.java, false)
        else userFragment.initPermission()
    }
}
