/*
 * Delete click handler that only opens the fragment's confirmation dialog rather than deleting
 * directly.
 */
package app.player.download

import android.view.View
import cn.talroro.download.DownloadedFragment

class DownloadedDeleteClickListener(val fragment: DownloadedFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showConfirmDialog()
    }
}
