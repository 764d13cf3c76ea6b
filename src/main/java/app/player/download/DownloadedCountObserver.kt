/*
 * Observer for the checked-item count: it writes the count into the delete label, switches the
 * select-all label, then redraws the list so check marks match.
 */
package app.player.download

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.download.DownloadedFragment

class DownloadedCountObserver(val fragment: DownloadedFragment) : Observer<Any> {
    override fun onChanged(it: Any?) {
        val checkCount = it as Int?
        fragment.requireView().findViewById<TextView>(R.id.tvSelectCount).text =
                "删除（" + checkCount + '）'
        // A count at or above downloadedSize means all are checked, e.g. 5 of 5 shows the
        // deselect-all label.
        if (checkCount!! >= fragment.mViewModel.downloadedSize) {
            fragment.requireView().findViewById<TextView>(R.id.tvSelect).text = "取消全选"
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tvSelect).text = "全选"
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
