/*
 * Writes each observed value into tv_pw, where null prints as "null"; the fragment's view must
 * exist or the !! throws.
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.PlaySettingFragment
import cn.talroro.R

class PlaySettingPwObserver(
    private val fragment: PlaySettingFragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val videoEnd = t as Int?
        fragment.view?.findViewById<TextView>(R.id.tv_pw)!!.text = "$videoEnd"
    }
}
