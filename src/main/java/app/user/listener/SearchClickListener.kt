/*
 * Opens the search screen in video mode with SEARCH_TYPE_VIDEO, without checking whether the user
 * is logged in.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.search.SearchActivity

class SearchClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        SearchActivity.start(fragment.mContext, SearchActivity.SEARCH_TYPE_VIDEO)
    }
}
