/*
 * Select-all click handler that leaves all selection logic to the view model's
 * dealDownloadedSelectAll method.
 */
package app.player.download

import android.view.View
import cn.talroro.download.DownloadedFragment

class DownloadedSelectAllClickListener(val fragment: DownloadedFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mViewModel.dealDownloadedSelectAll()
    }
}
