/*
 * Click handler that asks the download selection fragment's view model to hide the download
 * fragment by passing false.
 */
package app.callbacks

import android.view.View
import cn.talroro.DownloadSelectFragment

/**
 * 关闭fragment的事件监听
 */
class DownloadSelectHideClickListener(private val fragment: DownloadSelectFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.mViewModel).showHideDownloadFragment(false)
    }

}
