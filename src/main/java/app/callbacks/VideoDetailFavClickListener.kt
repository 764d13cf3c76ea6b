/*
 * Passes each tap to the view model's changeFavStatus, and the listener keeps no state itself.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailFragment

class VideoDetailFavClickListener(
    private val fragment: VideoDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.mViewModel
        viewModel.changeFavStatus()
    }
}
