/*
 * Opens the full video list using the home fragment's current typeName as the only filter, passing
 * empty strings for the other three.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.home.HomeFragment
import cn.melnoto.main.page.videos.VideoAllActivity

class AllVideosClickListener(val fragment: HomeFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        VideoAllActivity.start(
            fragment.mContext,
            "",
            "",
            "",
            fragment.typeName
        )
    }

}
