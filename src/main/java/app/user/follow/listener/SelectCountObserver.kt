/*
 * Reacts to a new selected-item count by relabelling the delete button, flipping the select-all
 * label and redrawing the list.
 */
package app.user.follow.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.setTextConcat
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.zhuigeng.FollowUpFragment

/**
 * 选中数量监听
 */
class SelectCountObserver(private val fragment: FollowUpFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val count = t as Int
        // For a count of 3 the parts are 删除（, 3 and ）; a missing view gives a null target.
        setTextConcat("删除（", count, '）',
            fragment.view?.findViewById<TextView>(R.id.tvSelectCount))
        
        // Once count reaches mSize, e.g. 5 of 5, the label offers 取消全选; any smaller count, such as
        // 4 of 5, offers 全选.
        if (count >= fragment.mViewModel.mSize) {
            fragment.view!!.findViewById<TextView>(R.id.tvSelect).text = "取消全选"
        } else {
            fragment.view!!.findViewById<TextView>(R.id.tvSelect).text = "全选"
        }
        // Redraws every row after each count change.
        fragment.adapter!!.notifyDataSetChanged()
    }
}
