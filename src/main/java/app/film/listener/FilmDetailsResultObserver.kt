/*
 * Shows the message of every result on the details screen as a toast, and leaves the screen
 * through onBackPressed only when code is 1.
 */
package app.film.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity
import com.welvovel.base.bean.ApiResult

class FilmDetailsResultObserver(private val activity: FilmDetailsActivity) : Observer<ApiResult<*>> {
    override fun onChanged(apiResult: ApiResult<*>) {
        activity.toast(apiResult.msg)
        if (apiResult.code == 1) {
            activity.onBackPressed()
        }
    }
}
