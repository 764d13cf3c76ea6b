/*
 * Click handler that opens the film list from the user page through startPage, passing true unlike
 * the other links.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.main.user.film_list.FilmListActivity

class FilmListClickListener(private val userFragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        userFragment.startPage(FilmListActivity::class.java, true)
    }
}
