package app.film.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.welvovel.base.bean.ApiResult

class AddFilmResultObserver(private val activity: AddFilmActivity) : Observer<ApiResult<Any>> {
    /**
     * Every result shows its message; on code 1 the shared film list is emptied and the screen
     * closes.
     */
    override fun onChanged(result: ApiResult<Any>) {
        activity.toast(result.msg)
        if (result.code == 1) {
            AddFilmActivity.list.clear()
            activity.finish()
        }
    }
}
