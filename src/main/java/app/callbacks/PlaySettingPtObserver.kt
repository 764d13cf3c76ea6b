/*
 * Writes each observed value into tv_pt, where null prints as "null"; the fragment's view must
 * exist or the !! throws.
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.PlaySettingFragment
import cn.talroro.R

class PlaySettingPtObserver(
    private val fragment: PlaySettingFragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val videoHead = t as Int?
        fragment.view?.findViewById<TextView>(R.id.tv_pt)!!.text = "$videoHead"
    }
}
