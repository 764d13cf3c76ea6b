/*
 * Observer that writes the reply count into tv_count: a value of 3 shows 回复(3), and a null value
 * shows 回复(null).
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoDiscussDetailFragment

class DiscussCountObserver(private val fragment: VideoDiscussDetailFragment) : Observer<Any> {

    override fun onChanged(it: Any?) {
        val count = it as Int?
        fragment.requireView()
            .findViewById<TextView>(R.id.tv_count).text =
            "回复($count)"
    }
}
