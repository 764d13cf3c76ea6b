/*
 * Opens the book list screen from the home fragment. It passes true only when the fragment's
 * typeName is "小说" and false for any other name, including null.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.found.book.MyBookListActivity
import cn.melnoto.main.page.main.home.HomeFragment

class HomeBookListClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            if (typeName == "小说") {
                // mContext!! throws if the fragment has no context yet.
                MyBookListActivity.start(
                    mContext!!,
                    true
                )
            } else {
                MyBookListActivity.start(
                    mContext!!,
                    false
                )
            }
        }
    }
}
