/*
 * Loads one user's film lists as a refreshable list and sends the up state for a single list. Both
 * requests pass user_id.
 */
package cn.melnoto.main.page.main.user

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.FilmListBean
import com.welvovel.base.ui.BaseRefreshViewModel

class UserFilmViewModel : BaseRefreshViewModel<FilmListBean>() {

    /**
     * Stays 0 until a caller sets it, so set it before the first refresh.
     */
    var user_id: Int = 0

    // Sends the is_up state of the film list lists_id for this user
    fun dz(is_up: Int, lists_id: Int) {
        launch({
            RetrofitClient.apiService().upLists(lists_id.toString(), is_up, user_id).apiData()
        }, {})
    }

    override suspend fun getData(): ApiListResult<FilmListBean> =
        RetrofitClient.apiService().getUserLists(user_id)

}
