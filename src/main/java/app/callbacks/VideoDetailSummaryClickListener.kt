/*
 * Each tap asks the view model to show the summary fragment by passing true.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailFragment

class VideoDetailSummaryClickListener(
    private val fragment: VideoDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mViewModel.showHideSummaryFragment(true)
    }
}
