/*
 * Opens the search screen with a mode chosen from the fragment's typeName. "小说" maps to the novel
 * search type and "漫画" to the cartoon type. Any other name, including null, falls through to video
 * search, because the == comparisons never match null.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.home.HomeFragment
import cn.melnoto.main.page.search.SearchActivity

class HomeSearchClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            if (typeName == "小说") {
                SearchActivity.start(
                    mContext,
                    SearchActivity.SEARCH_TYPE_NOVEL
                )
            } else if (typeName == "漫画") {
                SearchActivity.start(
                    mContext,
                    SearchActivity.SEARCH_TYPE_CARTOON
                )
            } else {
                SearchActivity.start(
                    mContext,
                    SearchActivity.SEARCH_TYPE_VIDEO
                )
            }
        }
    }
}
