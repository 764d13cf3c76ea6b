/*
 * Reacts to check-mode changes by switching the list adapter's selection mode, showing or hiding
 * the edit bar, and swapping the header's right-side label.
 */
package app.collect.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.collect.CollectFragment

class CheckModeObserver(private val fragment: CollectFragment) : Observer<Boolean> {

    override fun onChanged(checkMode: Boolean) {
        // The cast and the !! require the adapter to be set before any mode change arrives.
        val adapter = fragment.adapter as CollectFragment.MyAdapter?
        adapter!!.checkMode = checkMode

        // The !! requires the fragment's view to exist, so this must only fire while the view is
        // attached.
        fragment.view?.findViewById<LinearLayout>(R.id.rlEdit)!!.visibility =
            if (checkMode) View.VISIBLE else View.GONE
        fragment.setHeadRightText(if (checkMode) "取消" else "编辑")
    }

}
