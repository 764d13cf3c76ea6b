/*
 * Updates the delete button's count, the select-all label and the list rows whenever the observed
 * selected count changes.
 */
package app.record.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.record.RecordActivity
import app.util.setTextConcat

class RecordSelectCountObserver(private val activity: RecordActivity) : Observer<Any> {

    override fun onChanged(data: Any) {

        val count = data as Int

        setTextConcat("删除（", count, '）', activity.findViewById(R.id.tvSelectCount))
        // A count at or above mViewModel.mSize shows 取消全选; with mSize 5, count 5 gives 取消全选 and
        // count 4 gives 全选.
        if (count >= activity.mViewModel.mSize) {
            activity.findViewById<TextView>(R.id.tvSelect).text = "取消全选"
        } else {
            activity.findViewById<TextView>(R.id.tvSelect).text = "全选"
        }
        // Rebinds every row after the labels are updated.
        activity.adapter.notifyDataSetChanged()

    }
}
