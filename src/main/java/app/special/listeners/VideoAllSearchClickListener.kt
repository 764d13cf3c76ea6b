/*
 * Opens SearchActivity from the fragment's mContext, with SEARCH_TYPE_VIDEO as the search type.
 */
package app.special.listeners

import android.view.View
import cn.melnoto.main.page.search.SearchActivity
import cn.melnoto.main.page.videos.zp.VideoAllFragment

class VideoAllSearchClickListener(val fragment: VideoAllFragment): View.OnClickListener {
    override fun onClick(p0: View?) {
        SearchActivity.start(
            fragment.mContext, SearchActivity.SEARCH_TYPE_VIDEO
        )
    }
}
