/*
 * Opens the download list when isGranted() passes; otherwise it calls the fragment's
 * initPermission and opens nothing on this tap.
 */
package app.home.listener

import android.view.View
import cn.talroro.download.AllDownloadActivity
import cn.melnoto.main.page.main.home.HomeFragment
import com.welvovel.base.util.isGranted

class DownloadClickListener(var fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (isGranted()) {
            AllDownloadActivity.start(fragment.mContext)
        } else {
            fragment.initPermission()
        }
    }
}
