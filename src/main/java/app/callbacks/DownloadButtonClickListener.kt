/*
 * On click, opens the download panel through the view model when isGranted() is true; otherwise it
 * calls the fragment's initPermission.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoDetailFragment
import com.welvovel.base.util.isGranted

class DownloadButtonClickListener(val fragment: VideoDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isGranted()) {
            fragment.mViewModel.showHideDownloadFragment(true)
        } else {
            fragment.initPermission()
        }
    }
}
