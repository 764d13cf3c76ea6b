/*
 * Each tap on this view calls the fragment's cgx method.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoDetailFragment

class VideoDetailCommentClickListener(
    private val fragment: VideoDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.cgx()
    }
}
