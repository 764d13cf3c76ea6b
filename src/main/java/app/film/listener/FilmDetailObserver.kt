/*
 * Fills the add-film form from a loaded FilmDetailBean: title and intro go into the edit texts,
 * tags rebuild the flow layout, the bean's vod_list joins the view model's selection, and getData
 * runs last.
 */
package app.film.listener

import android.widget.EditText
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import cn.melnoto.main.page.main.user.film_list.AddFilmViewModel
import com.welvovel.base.bean.FilmDetailBean

class FilmDetailObserver(
    private val activity: AddFilmActivity,
    private val viewModel: AddFilmViewModel
) : Observer<Any> {
    /**
     * The cast throws for null or for any value that is not a FilmDetailBean.
     */
    override fun onChanged(t: Any?) {
        (t as FilmDetailBean).let {
            activity.findViewById<EditText>(R.id.et_title).setText(it.title)
            activity.findViewById<EditText>(R.id.et_intro).setText(it.intro)
            activity.initFlowLayout(it.tags)
            // addAll appends rather than replaces, so a second emission adds the same items to
            // selBeans again.
            viewModel.selBeans.addAll(it.vod_list)
            // Republishes the same mutable list so selBeanList observers see the appended items.
            viewModel.selBeanList.value = viewModel.selBeans
            activity.getData()
        }
    }
}
