/*
 * Updates the delete bar when the selected count changes. The delete label shows the count, and
 * the select button switches to "取消全选" once the count reaches the view model's mSize.
 */
package app.ui.message.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MessageFollowFragment

class MessageFollowSelectCountObserver(private val fragment: MessageFollowFragment) :
    Observer<Int> {

    override fun onChanged(integer: Int) {
        with(fragment) {
            view?.findViewById<TextView>(R.id.tvSelectCount)!!.text = "删除（" + integer + '）'
            // For example, with mSize 5 a count of 5 or more shows "取消全选", while 4 shows "全选".
            if (integer >= mViewModel.mSize) {
                view?.findViewById<TextView>(R.id.tvSelect)!!.text = "取消全选"
            } else {
                view?.findViewById<TextView>(R.id.tvSelect)!!.text = "全选"
            }
            adapter!!.notifyDataSetChanged()
        }
    }
}
