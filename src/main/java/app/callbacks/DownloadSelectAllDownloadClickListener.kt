/*
 * Click handler that opens the all-downloads screen with the download selection fragment's
 * context; the clicked view is not used.
 */
package app.callbacks

import android.view.View
import cn.talroro.DownloadSelectFragment
import cn.talroro.download.AllDownloadActivity

/**
 * 跳转到所有缓存的事件监听
 */
class DownloadSelectAllDownloadClickListener(private val fragment: DownloadSelectFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        AllDownloadActivity.start(fragment.mContext)
    }

}
