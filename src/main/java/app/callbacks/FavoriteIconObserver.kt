/*
 * Restyles the tv_fav label from the observed value: anything other than 0, null included, picks
 * the selected icon with the ccc text color, and 0 picks the plain icon with the 777 color.
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoDetailFragment

/**
 * 追番状态观察者：映射 [VideoDetailFragment] 中的匿名 Observer 对象。
 *
 * @property fragment VideoDetailFragment
 */
class FavoriteIconObserver(
    private val fragment: VideoDetailFragment
) : Observer<Int> {

    override fun onChanged(t: Int?) {
        val drawable = if (t != 0) {
            fragment.resources.getDrawable(R.mipmap.ic_fav_selected)
        } else {
            fragment.resources.getDrawable(R.mipmap.ic_fav)
        }
        val color = if (t != 0) {
            fragment.resources.getColor(R.color.text_color_ccc)
        } else {
            fragment.resources.getColor(R.color.text_color_777)
        }
        // setCompoundDrawables draws nothing useful without bounds, so they are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        fragment.view!!.findViewById<TextView>(R.id.tv_fav)
            .setCompoundDrawables(null, drawable, null, null)
        fragment.view!!.findViewById<TextView>(R.id.tv_fav).setTextColor(color)
    }
}
