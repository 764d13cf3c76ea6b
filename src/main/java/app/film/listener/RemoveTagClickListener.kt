package app.film.listener

import android.view.View
import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.welvovel.base.view.FlowLayout

class RemoveTagClickListener(
    private val activity: AddFilmActivity,
    private val textView: TextView,
    private val tagView: View
) : View.OnClickListener {
    /**
     * Drops the tag's text from arr and its chip from the flow layout, then rechecks the publish
     * state.
     */
    override fun onClick(v: View) {
        activity.arr.remove(textView.text.toString())
        activity.findViewById<FlowLayout>(R.id.flowLayout).removeView(tagView)
        activity.isSel()
    }
}
