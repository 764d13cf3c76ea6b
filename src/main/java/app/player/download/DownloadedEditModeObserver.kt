/*
 * Observer that switches edit mode: the boolean turns the adapter's check mode on or off and shows
 * or hides the edit bar.
 */
package app.player.download

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.download.DownloadedFragment

class DownloadedEditModeObserver(val fragment: DownloadedFragment) : Observer<Any> {
    override fun onChanged(it: Any?) {
        // The value must be a non-null Boolean, as this cast throws otherwise.
        val flag = it as Boolean
        fragment.adapter.checkMode = flag
        fragment.requireView().findViewById<LinearLayout>(R.id.rlEdit).visibility =
                if (flag) View.VISIBLE else View.GONE
    }
}
