/*
 * Close handler for the discussion detail: its host activity must be a VideoDetailsActivity, which
 * is asked to hide the panel.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoDetailsActivity
import cn.talroro.VideoDiscussDetailFragment

class DiscussCloseClickListener(private val fragment: VideoDiscussDetailFragment) : View.OnClickListener {

    override fun onClick(it: View?) {
        (fragment.requireActivity() as VideoDetailsActivity).showHideDiscussDetail(false)
    }
}
