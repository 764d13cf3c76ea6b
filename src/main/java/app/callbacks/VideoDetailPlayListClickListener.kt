/*
 * Click handler that asks the video detail view model to show the play list fragment by passing
 * true.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoDetailFragment

class VideoDetailPlayListClickListener(private val fragment: VideoDetailFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.mViewModel).showHidePlayListFragment(true)
    }

}
